/*
 * Models the server's reply listing an exam's previous year papers, read by Gson through the
 * SerializedName keys, with success, message and server time around data. data holds the papers
 * grouped by year in yearWiseTests, each YearWiseTest holding its Test list, while yearFilters
 * pairs each filter year with its count. YearFilter and YearWiseTest both carry their year as an
 * Int that may be null. Lists, their elements and most fields are nullable types, so readers must
 * allow for null at every level. Keep stops the shrinker from renaming the fields that Gson's
 * reflection looks up.
 */
package com.dornerio.tbapp.models.common.pyp

import androidx.annotation.Keep
import com.dornerio.tbapp.models.course.PurchaseInfo
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.LabelTags
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.models.tests.asm.ExamCutOffs
import com.google.gson.annotations.SerializedName

/**
 * An exam's previous year papers, by year: the papers of the loaded years, the other years to
 * filter by, and the student's resumable and submitted papers.
 */
@Keep
data class IndividualYearFiltersTargetResponse(
    @SerializedName("curTime")
    var curTime: String?,
    @SerializedName("data")
    var data: Data?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("success")
    var success: Boolean?
) {
    /**
     * resumableIds and registeredIds are plain id strings, summary holds the student's submitted
     * tests, and stageFilters is null unless given. The canUnlockTest here is a separate field
     * from the one each Test carries. Inside Test, the target list holds the nested two-field
     * Target declared below, not the models.common one, which is not imported here.
     */
    @Keep
    data class Data(
        @SerializedName("resumableIds")
        var resumableIds: List<String>?,
        @SerializedName("summary")
        var summary: List<SubmittedTest>?,
        @SerializedName("yearWiseTests")
        var yearWiseTests: List<YearWiseTest?>?,
        @SerializedName("canUnlockTest")
        var canUnlockTest: Boolean?,
        @SerializedName("yearFilters")
        var yearFilters: List<YearFilter?>?,
        @SerializedName("registeredIds")
        var registeredIds: List<String>?,
        @SerializedName("stageFilters")
        var stageFilters: List<String>? = null
    ) {
        /** A year that has papers, shown as a filter. */
        @Keep
        data class YearFilter(
            @SerializedName("year")
            var year: Int?,
            @SerializedName("count")
            var count: Int?
        )

        /** The papers of one year. */
        @Keep
        data class YearWiseTest(
            @SerializedName("tests")
            var tests: List<Test?>?,
            @SerializedName("year")
            var year: Int?
        ) {
            /**
             * One paper. status, marksOfUser, userRank, canUnlockTest, the attempt counts and
             * curTime are set on the device from the student's submissions.
             */
            @Keep
            data class Test(
                @SerializedName("_id")
                var id: String?,
                @SerializedName("title")
                var title: String?,
                @SerializedName("description")
                var description: String?,
                @SerializedName("isFree")
                var isFree: Boolean?,
                @SerializedName("hasAccess")
                var hasAccess: Boolean?,
                @SerializedName("year")
                var year: Int?,
                @SerializedName("questionCount")
                var questionCount: Int?,
                @SerializedName("duration")
                var duration: Int?,
                @SerializedName("totalMark")
                var totalMark: Double?,
                @SerializedName("totalAttempts")
                var totalAttempts: Int?,
                @SerializedName("languages")
                var languages: List<String>?,
                @SerializedName("pdfLanguages")
                var pdfLanguages: List<String>?,
                @SerializedName("pdf")
                var pdf: String?,
                @SerializedName("isTestAvailable")
                var isTestAvailable: Boolean?,
                @SerializedName("isPdfAvailable")
                var isPdfAvailable: Boolean?,
                @SerializedName("availFrom")
                var availFrom: String?,
                @SerializedName("availTill")
                var availTill: String?,
                @SerializedName("target")
                var target: List<Target>?,
                @SerializedName("labelTags")
                var labelTags: List<LabelTags?>?,
                @SerializedName("cutOffs")
                var cutOffs: ExamCutOffs?,
                @SerializedName("purchaseInfo")
                var purchaseInfo: List<PurchaseInfo?>?,
                @SerializedName("reattemptPurchaseInfo")
                var reattemptPurchaseInfo: List<PurchaseInfo?>?,
                @SerializedName("preventStartTestPopupData")
                var preventStartTestPopupData: PreventStartTestPopupData?,
                @SerializedName("preventStartTestPopupDataForReattempt")
                var preventStartTestPopupDataForReattempt: PreventStartTestPopupData?,
                var status: String? = null,
                var marksOfUser: Double? = null,
                var userRank: Int? = null,
                var canUnlockTest: Boolean? = null,
                var reattemptable: Boolean = false,
                var resumableForNextAttempt: Boolean = false,
                var attemptsCompleted: Int = 0,
                var maxAllowedAttempts: Int = 0,
                var curTime: String? = null,
                @SerializedName("isQuiz")
                var isQuiz: Boolean? = null
            ) {
                // Has no backing field, so Gson neither reads nor writes it; it always returns
                // reattemptable, which is false unless something sets it.
                val isReattemptable: Boolean
                    get() = reattemptable

                // Like isReattemptable, but for resumableForNextAttempt.
                val isResumableForNextAttempt: Boolean
                    get() = resumableForNextAttempt

                /** An exam a paper belongs to. */
                @Keep
                data class Target(
                    @SerializedName("_id")
                    val _id: String?,
                    @SerializedName("title")
                    val title: String?
                )
            }
        }
    }
}
