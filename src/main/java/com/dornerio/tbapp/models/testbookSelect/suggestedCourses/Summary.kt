/*
 * Gson model pairing a module and a rating; either stays null when its JSON key is missing.
 */
package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Summary(
    @SerializedName("module")
    val module: Module?,
    @SerializedName("rating")
    val rating: Rating?
)
