package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only liveVideos is non-null and untyped; every list field may be null, so callers must treat
 * null as empty.
 */
@Keep
data class LivePanelData (
    @c_2("liveQuizzes")
    val liveQuizzes: List<TestSeriesSectionTest>?,

    @c_2("dalbeNex")
    val dalbeNex: List<TestSeriesSectionTest>?,

    @c_2("liveVideos")
    val liveVideos: Any,

    @c_2("oldAttemptedQuizzes")
    val oldAttemptedQuizzes: List<TestSeriesSectionTest>?,

    @c_2("oldAttemptedTests")
    val oldAttemptedTests: List<TestSeriesSectionTest>?,

    @c_2("ongoingAttemptedQuizzes")
    val ongoingAttemptedQuizzes: List<OngoingAttemptedQuizze>?,

    @c_2("ongoingAttemptedTests")
    val ongoingAttemptedTests: List<OngoingAttemptedTest>?,

    @c_2("registeredQuizzes")
    val registeredQuizzes: List<String>?,

    @c_2("registeredTests")
    val registeredTests: List<String>?,

    @c_2("submissions")
    val submissions: List<SubmittedTest>?
)
