/*
 * One typed text entry of a section's description; @Keep protects it from code shrinking.
 */
package com.dornerio.tbapp.models.exam.examOverview

import androidx.annotation.Keep

@Keep
data class Description(
    val type: String,
    val value: String
)
