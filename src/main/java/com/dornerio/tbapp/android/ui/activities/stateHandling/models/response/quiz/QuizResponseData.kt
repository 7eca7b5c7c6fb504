/*
 * The quiz payload: resumability, submission and test details from JSON, plus mutable
 * display-state fields.
 */
package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only the first three fields carry SerializedName; the var fields have defaults, such as cta at
 * -1, and can be changed after parsing.
 */
@Keep
data class QuizResponseData (
    @SerializedName("isResumable")val isResumable : Boolean,
    @SerializedName("submission")val submission : Submission,
    @SerializedName("testDetails")val testDetails : TestDetails,
    var dateToShow : String? = null,
    var isQuizAvailable : Boolean = false,
    var isQuizEnded : Boolean = false,
    var isQuizStarted : Boolean = false,
    var isQuizRegistered : Boolean = false,
    var isQuizExpired : Boolean = false,
    var isResultOut : Boolean = false,
    var cta : Int = -1
)
