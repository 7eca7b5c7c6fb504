package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.models.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Year arrives as a string, not a number, per its declared type.
 */
@Keep
data class PrimaryExam(
    @c_2("id")
    val id: String,
    @c_2("year")
    val year: String
)
