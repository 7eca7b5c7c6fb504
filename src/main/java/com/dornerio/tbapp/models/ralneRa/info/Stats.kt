/*
 * Gson model of aggregate figures: popularity and student counts as integers, nested PypCount and
 * VariantCount objects, and a list of YearWisePypCount entries.
 */
package com.dornerio.tbapp.models.ralneRa.info

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Stats(
    @SerializedName("popularity")
    val popularity: Int,
    @SerializedName("pypCount")
    val pypCount: PypCount,
    @SerializedName("studentCount")
    val studentCount: Int,
    @SerializedName("variantCount")
    val variantCount: VariantCount,
    @SerializedName("yearWisePypCount")
    val yearWisePypCount: List<YearWisePypCount>
)
