/*
 * Exam entry made of a nullable name and id, both defaulting to null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class SpecificExamsItem(
    val name: String? = null,
    val id: String? = null,
)
