/*
 * Describes one test section as Gson parses it from JSON: instructions, time, title, question
 * count, its questions, compDetails entries and subsections, plus qualifying, optional and
 * time-shared flags.
 */
package com.dornerio.tbapp.models.tests.asm

import androidx.annotation.Keep
import com.dornerio.tbapp.models.tests.instructions.Subsection
import com.google.gson.annotations.SerializedName

@Keep
data class LangFilteredSection(
    @SerializedName("instructions")
    val instructions: List<String>?,
    @SerializedName("isQualifyingSection")
    val isQualifyingSection: Boolean?,
    @SerializedName("langFilteredQuestions")
    val langFilteredQuestions: List<LangFilteredQuestion>?,
    @SerializedName("qCount")
    val qCount: Int?,
    @SerializedName("questions")
    val questions: List<Any>?,
    @SerializedName("time")
    val time: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("containsCompSize")
    val containsCompSize: Boolean?,
    @SerializedName("compDetails")
    val compDetails: List<CompDetail?>?,
    @SerializedName("asmInformationOrdering")
    val asmInformationOrdering: Boolean?,
    @SerializedName("SSNo")
    val SSNo: Int=0,
    @SerializedName("SSSNo")
    val SSSNo: Int=0,
    @SerializedName("hasOptionalQuestions")
    val hasOptionalQuestions: Boolean?,
    @SerializedName("maxAttemptableCount")
    val maxAttemptableCount: Int?,
    @SerializedName("isOptional")
    val isOptional: Boolean =false,
    @SerializedName("isTimeShared")
    val isTimeShared: Boolean =false,
    @SerializedName("subsections")
    val subsections: List<Subsection>
)
