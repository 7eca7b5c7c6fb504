package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.quiz

import androidx.annotation.Keep
import com.dornerio.tbapp.android.ui.activities.stateHandling.response.quiz.Target
import com.google.gson.annotations.SerializedName as c_2

/**
 * The quiz's own details in a live quiz response; the times stay raw server strings that the
 * callers parse.
 */
@Keep
data class TestDetails (
    @c_2("id")val id : String,
    @c_2("title")val title : String,
    @c_2("course")val course : Course,
    @c_2("isLive")val isLive : Boolean,
    @c_2("startTime")val startTime : String,
    @c_2("endTime")val endTime : String,
    @c_2("availFrom")val availFrom : String,
    @c_2("availTill")val availTill : String,
    @c_2("duration")val duration : Int,
    @c_2("questionCount")val questionCount : Int,
    @c_2("totalMark")val totalMark : Double,
    @c_2("target")val target : List<Target>?
)
