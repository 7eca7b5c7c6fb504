package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.models.response

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries.Course
import com.google.gson.annotations.SerializedName as c_2

/**
 * Availability bounds arrive as raw strings and are never parsed here; colorHex and iconUrl
 * likewise stay unvalidated text.
 */
@Keep
data class Properties(
    @c_2("availFrom")
    val availFrom: String,
    @c_2("availTill")
    val availTill: String,
    @c_2("colorHex")
    val colorHex: String,
    @c_2("course")
    val course: Course,
    @c_2("iconUrl")
    val iconUrl: String,
    @c_2("name")
    val name: String,
    @c_2("primaryCategory")
    val primaryCategory: PrimaryCategory,
    @c_2("primaryExam")
    val primaryExam: PrimaryExam
)
