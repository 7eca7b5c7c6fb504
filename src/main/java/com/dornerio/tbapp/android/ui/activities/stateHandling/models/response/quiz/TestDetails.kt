package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz

import androidx.annotation.Keep
import com.dornerio.tbapp.android.ui.activities.stateHandling.response.quiz.Target
import com.google.gson.annotations.SerializedName

/**
 * The quiz's own details in a live quiz response; the times stay raw server strings that the
 * callers parse.
 */
@Keep
data class TestDetails (
    @SerializedName("id")val id : String,
    @SerializedName("title")val title : String,
    @SerializedName("course")val course : Course,
    @SerializedName("isLive")val isLive : Boolean,
    @SerializedName("startTime")val startTime : String,
    @SerializedName("endTime")val endTime : String,
    @SerializedName("availFrom")val availFrom : String,
    @SerializedName("availTill")val availTill : String,
    @SerializedName("duration")val duration : Int,
    @SerializedName("questionCount")val questionCount : Int,
    @SerializedName("totalMark")val totalMark : Double,
    @SerializedName("target")val target : List<Target>?
)
