/*
 * Live panel payload that Gson parses: live, old and ongoing quizzes and tests, plus registrations
 * and submissions, each under its own JSON key.
 */
package com.dornerio.tbapp.models.livePanel.model

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
import com.google.gson.annotations.SerializedName

/**
 * Every list is nullable, so a key missing from the JSON leaves null rather than an empty list,
 * and readers must check for both. registeredQuizzes and registeredTests hold plain strings, while
 * the other lists hold test objects. liveVideos is typed Any, so it takes whatever JSON shape
 * arrives.
 */
@Keep
data class LivePanelData (
    @SerializedName("liveQuizzes")
    val liveQuizzes: List<TestSeriesSectionTest>?,

    @SerializedName("dalbeNex")
    val dalbeNex: List<TestSeriesSectionTest>?,

    @SerializedName("liveVideos")
    val liveVideos: Any,

    @SerializedName("oldAttemptedQuizzes")
    val oldAttemptedQuizzes: List<TestSeriesSectionTest>?,

    @SerializedName("oldAttemptedTests")
    val oldAttemptedTests: List<TestSeriesSectionTest>?,

    @SerializedName("ongoingAttemptedQuizzes")
    val ongoingAttemptedQuizzes: List<OngoingAttemptedQuizze>?,

    @SerializedName("ongoingAttemptedTests")
    val ongoingAttemptedTests: List<OngoingAttemptedTest>?,

    @SerializedName("registeredQuizzes")
    val registeredQuizzes: List<String>?,

    @SerializedName("registeredTests")
    val registeredTests: List<String>?,

    @SerializedName("submissions")
    val submissions: List<SubmittedTest>?
)
