package com.dornerio.tbapp.models.testSeriesSections.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The exam (and its year) a test series belongs to.
 */
@Keep
data class Exam(
    @SerializedName("id")
    val id: String,
    @SerializedName("year")
    val year: String
)
