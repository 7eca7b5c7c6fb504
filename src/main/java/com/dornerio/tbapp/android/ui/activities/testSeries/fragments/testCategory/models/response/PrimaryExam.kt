/*
 * Carries the id and year of the primaryExam object nested in Properties, both kept as plain
 * strings.
 */
package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PrimaryExam(
    @SerializedName("id")
    val id: String,
    @SerializedName("year")
    val year: String
)
