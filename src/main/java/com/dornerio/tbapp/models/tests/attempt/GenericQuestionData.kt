/*
 * Pairs a string value with a flag; both have defaults, so a no-argument constructor also exists.
 */
package com.dornerio.tbapp.models.tests.attempt

import androidx.annotation.Keep

@Keep
data class GenericQuestionData(
    var value: String = "",
    var isMAMCQ: Boolean = false
)
