/*
 * Identifies a series' primary exam by id and year, both kept as strings.
 */
package com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries

import androidx.annotation.Keep

@Keep
data class PrimaryExam(
    val id: String,
    val year: String
)
