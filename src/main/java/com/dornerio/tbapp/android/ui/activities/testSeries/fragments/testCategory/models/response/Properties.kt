/*
 * Gathers the descriptive fields of one test series. The availability window, colour and icon stay
 * raw strings with no date or colour parsing. The course, primaryCategory and primaryExam objects
 * are built from their own classes, with each nested key mapped as those classes declare.
 */
package com.dornerio.tbapp.android.ui.activities.testSeries.fragments.testCategory.models.response

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries.Course
import com.google.gson.annotations.SerializedName

@Keep
data class Properties(
    @SerializedName("availFrom")
    val availFrom: String,
    @SerializedName("availTill")
    val availTill: String,
    @SerializedName("colorHex")
    val colorHex: String,
    @SerializedName("course")
    val course: Course,
    @SerializedName("iconUrl")
    val iconUrl: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("primaryCategory")
    val primaryCategory: PrimaryCategory,
    @SerializedName("primaryExam")
    val primaryExam: PrimaryExam
)
