/*
 * Holds one ordered string list; @Keep stops code shrinking from removing it.
 */
package com.dornerio.tbapp.models.exam.examScreen

import androidx.annotation.Keep

@Keep
data class LearnTabOrder(
    val order: List<String>
)
