/*
 * Identifies a course by a nullable id and a nullable name.
 */
package com.dornerio.tbapp.models.testbookSelect.dailySchedule

data class Courses(
    val id: String?,
    val name: String?
)
