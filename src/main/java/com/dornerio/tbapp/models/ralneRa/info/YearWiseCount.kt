/*
 * Holds the count for one year, decoded by Gson as an entry of YearWisePypCount.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class YearWiseCount(
    @SerializedName("count")
    val count: Int,
    @SerializedName("year")
    val year: Int
)
