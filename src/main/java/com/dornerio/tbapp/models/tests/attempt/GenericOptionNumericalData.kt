/*
 * Holds a typed answer string for one question, keyed by question id and section number.
 */
package com.dornerio.tbapp.models.tests.attempt

import androidx.annotation.Keep

@Keep
data class GenericOptionNumericalData(
    var userAnswer: String = "",
    var questionId: String = "",
    var sectionNumber: Int = 0,
    var questionDetails: String = ""
)
