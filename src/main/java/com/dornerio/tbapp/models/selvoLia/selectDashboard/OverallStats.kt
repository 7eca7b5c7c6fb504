package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The JSON key "_id" maps to id; every field is nullable.
 */
@Keep
data class OverallStats(
    @c_2("accuracy")
    val accuracy: Double?,
    @c_2("cid")
    val cid: String?,
    @c_2("_id")
    val id: String?,
    @c_2("quesCount")
    val quesCount: Int?,
    @c_2("sid")
    val sid: String?,
    @c_2("totalScore")
    val totalScore: Double?,
    @c_2("watchDr")
    val watchDr: Int?

)
