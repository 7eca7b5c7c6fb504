package com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class ClassLeaderboard(
    @c_2("curTime")
    val curTime: String?,

    @c_2("data")
    val data: ClassLeaderboardData?,

    @c_2("message")
    val message: String?,

    @c_2("success")
    val success: Boolean?
)
