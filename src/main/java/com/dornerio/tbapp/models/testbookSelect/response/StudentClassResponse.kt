/*
 * Holds one non-nullable enrollment-request flag, true unless a value is given.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class StudentClassResponse(
    val isEnrollRequest: Boolean = true
)
