/*
 * Same fields as ClassType but without courseDuration, and each one is nullable with a null
 * default.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class ClassType1(
    val lastEnrollmentDate: String?    = null,
    val classTill:          String?    = null,
    val classFrom:          String?    = null,
    val type:               String?    = null
)
