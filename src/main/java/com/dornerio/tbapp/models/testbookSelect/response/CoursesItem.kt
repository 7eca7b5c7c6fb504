/*
 * Pairs a name with an id, the same shape as Course; both are nullable.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class CoursesItem(
    val name: String? = null,
    val id: String? = null
)
