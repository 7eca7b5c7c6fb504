/*
 * Holds an optional type and last enrollment date, both as raw strings.
 */
package com.dornerio.tbapp.models.selvoLia

data class ClassType(
    val type: String?,
    val lastEnrollmentDate: String?
)
