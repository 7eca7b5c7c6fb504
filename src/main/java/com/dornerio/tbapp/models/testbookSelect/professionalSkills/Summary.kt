/*
 * Wraps a Rating whose actual and value numbers both default to 0.0.
 */
package com.dornerio.tbapp.models.testbookSelect.professionalSkills

data class Summary(
        val rating : Rating
) {
    data class Rating(
        val actual : Double = 0.0,
        val value : Double = 0.0
    )
}
