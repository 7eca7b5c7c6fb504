/*
 * Pairs question text with its list of Option entries; both default to null.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
data class Question(
    val question: String? = null,
    val options: List<Option>? = null
)
