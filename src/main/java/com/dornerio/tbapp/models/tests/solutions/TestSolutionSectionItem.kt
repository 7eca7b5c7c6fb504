/*
 * Carries a solution section's name and details.
 */
package com.dornerio.tbapp.models.tests.solutions

import androidx.annotation.Keep

@Keep
data class TestSolutionSectionItem constructor(
    val sectionName: String,
    var sectionDetails: String) {
    /**
     * These body properties are ignored by equals, hashCode and copy, and null means unset.
     */
    var hasOptionalQuestions: Boolean? = null
    var couldHaveAttempted: Int? = null
}
