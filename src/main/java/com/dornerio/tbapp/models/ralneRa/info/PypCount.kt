/*
 * Gson model holding three integer counts from the JSON keys count, pdfCount and testsCount.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PypCount(
    @SerializedName("count")
    val count: Int,
    @SerializedName("pdfCount")
    val pdfCount: Int,
    @SerializedName("testsCount")
    val testsCount: Int
)
