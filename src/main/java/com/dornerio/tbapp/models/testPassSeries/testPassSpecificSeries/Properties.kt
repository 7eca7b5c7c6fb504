/*
 * Series details: availability bounds kept as raw strings, color, icon, name, course, primary
 * category and primary exam.
 */
package com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries

import androidx.annotation.Keep

@Keep
data class Properties(
    val availFrom: String,
    val availTill: String,
    val colorHex: String,
    val course: Course,
    val iconUrl: String,
    val name: String,
    val primaryCategory: PrimaryCategory,
    val primaryExam: PrimaryExam
)
