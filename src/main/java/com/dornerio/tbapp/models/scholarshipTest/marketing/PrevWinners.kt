/*
 * Gson model of previous-winner figures: attended and scholsWon are strings, images a list of
 * strings, all nullable.
 */
package com.dornerio.tbapp.models.scholarshipTest.marketing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrevWinners(
    @SerializedName("attended")
    val attended: String?,
    @SerializedName("images")
    val images: List<String>?,
    @SerializedName("scholsWon")
    val scholsWon: String?
)
