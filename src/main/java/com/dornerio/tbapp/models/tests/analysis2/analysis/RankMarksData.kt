/*
 * Gson model of one entry that pairs a rank with its marks.
 */
package com.dornerio.tbapp.models.tests.analysis2.analysis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only count and per are nullable.
 */
@Keep
data class RankMarksData (
    @SerializedName("count" ) var count : Int?,
    @SerializedName("marks" ) var marks : Double,
    @SerializedName("per"   ) var per   : Double?,
    @SerializedName("rank"  ) var rank  : Int
)
