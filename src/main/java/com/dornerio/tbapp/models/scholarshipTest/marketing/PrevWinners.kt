package com.dornerio.tbapp.models.scholarshipTest.marketing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are nullable, so an empty winners block still builds.
 */
@Keep
data class PrevWinners(
    @c_2("attended")
    val attended: String?,
    @c_2("images")
    val images: List<String>?,
    @c_2("scholsWon")
    val scholsWon: String?
)
