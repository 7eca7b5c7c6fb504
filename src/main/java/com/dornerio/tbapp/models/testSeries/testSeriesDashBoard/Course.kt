package com.dornerio.tbapp.models.testSeries.testSeriesDashBoard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The course a test series belongs to.
 */
@Keep
data class Course(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?
)
