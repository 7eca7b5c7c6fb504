/*
 * Gson model of overall statistics; the id property reads JSON key _id, and every other property
 * reads a key of the same name.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so code reading them must handle null when a key is missing.
 */
@Keep
data class OverallStats(
    @SerializedName("accuracy")
    val accuracy: Double?,
    @SerializedName("cid")
    val cid: String?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("quesCount")
    val quesCount: Int?,
    @SerializedName("sid")
    val sid: String?,
    @SerializedName("totalScore")
    val totalScore: Double?,
    @SerializedName("watchDr")
    val watchDr: Int?

)
