/*
 * Groups a heading and subheading with its ordered Description entries.
 */
package com.dornerio.tbapp.models.exam.examOverview

import androidx.annotation.Keep

@Keep
data class Section(
    val description: List<Description>,
    val heading: String,
    val subHeading: String
)
