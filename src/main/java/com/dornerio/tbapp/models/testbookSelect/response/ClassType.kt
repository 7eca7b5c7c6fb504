/*
 * Describes a class's enrollment and date window, its type, and a course duration held as a Long.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class ClassType(
    val lastEnrollmentDate: String?    = null,
    val classTill:          String?    = null,
    val classFrom:          String?    = null,
    val type:               String?    = null,
    val courseDuration:     Long? = null,
)
