/*
 * Holds a tag label with its start and end colors, kept as strings.
 */
package com.dornerio.tbapp.models.dashboard.qab

import androidx.annotation.Keep

@Keep data class QABTagDetails(
    val title: String,
    val startColor: String,
    val endColor: String
)
