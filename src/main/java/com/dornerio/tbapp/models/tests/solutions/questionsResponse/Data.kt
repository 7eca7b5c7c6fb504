/*
 * Holds the data block of a test-solutions response, read from JSON by Gson under the
 * SerializedName keys. Several keys differ from their property names: title maps to testName,
 * specificExams to exams, totalQuestions to totalQues and target to targets. The class carries the
 * test's sections and filters, language choices, an Analysis object, question and time totals, and
 * a set of boolean flags. Many properties are var, so callers can change values such as testName,
 * savedTestLang or analysis after parsing.
 */
package com.dornerio.tbapp.models.tests.solutions.questionsResponse

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.tests.solutions.questionsResponse.others.SpecificExam

@Keep
data class Data(
        @SerializedName("subjectFilters") val subjectFilters: List<String>?,
        @SerializedName("filters") val filters: List<HashMap<String, String>>?,
        @SerializedName("sections") val sections: List<SectionsItem>?,
        @SerializedName("showCalculator") var showCalculator: Boolean = false,
        @SerializedName("title") var testName: String?,
        @SerializedName("createdOn") var createdOn: String?,
        @SerializedName("specificExams") val exams: ArrayList<SpecificExam>?,
        @SerializedName("courseid") val courseId: String?,
        @SerializedName("languages") val languages: ArrayList<String>,
        @SerializedName("containsSections") var containsSections: Boolean = false,
        @SerializedName("savedTestLang") var savedTestLang: String,
        @SerializedName("analysis") var analysis: Analysis?,
        @SerializedName("totalQuestions") var totalQues: Int,
        @SerializedName("totalAttemptedQues") var totalAttemptedQues: Int,
        @SerializedName("totalTimeSpent") var totalTimeSpent: Float,
        @SerializedName("totalTimeAllotted") var totalTimeAllotted: Float,
        @SerializedName("editorNote") var editorNote: String?,
        @SerializedName("containsPartialMarkingQues") var doesContainPartialQues: Boolean = false,
        @SerializedName("sectionTimeSharedFlag") var sectionalTimeSharedFlag: Boolean = false,
        @SerializedName("isLive") var isLive: Boolean = false,
        @SerializedName("isFree") var isFree: Boolean = false,
        @SerializedName("isAsm") var isAsm: Boolean = false,
        @SerializedName("tscore") var tScore: Float?,
        @SerializedName("pdfUrl") var pdfUrl: String?,
        @SerializedName("hasPersonalitySection") var hasPersonalitySection: Boolean = false,
        @SerializedName("optionalQuesPresent") var optionalQuesPresent: Boolean = false,
        @SerializedName("maxAttemptableCount") var maxAttemptableCount: Int?,
        @SerializedName("target") var targets: ArrayList<SpecificExam>? = null,
        var couldHaveAttempted: Int?,
        @SerializedName("hasSectionalRank") val hasSectionalRank: Boolean = false,
        @SerializedName("noOverallAnalysis") val noOverallAnalysis: Boolean = false,
        @SerializedName("attemptedOn") val attemptDate: String
)
