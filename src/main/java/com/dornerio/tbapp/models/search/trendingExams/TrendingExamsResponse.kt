/*
 * Maps four same-named JSON keys; each field is nullable, so missing keys leave null.
 */
package com.dornerio.tbapp.models.search.trendingExams

import com.google.gson.annotations.SerializedName

data class TrendingExamsResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: TrendingExamsData?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("success")
    val success: Boolean?
)
