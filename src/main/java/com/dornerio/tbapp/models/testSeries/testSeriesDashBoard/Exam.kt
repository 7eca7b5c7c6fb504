/*
 * Gson model that pairs an exam id with its year, both kept as strings.
 */
package com.dornerio.tbapp.models.testSeries.testSeriesDashBoard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Exam(
        @SerializedName("id")
    val id: String,
        @SerializedName("year")
    val year: String
)
