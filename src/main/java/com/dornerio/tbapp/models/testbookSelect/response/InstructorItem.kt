/*
 * Minimal name-and-id pair; both fields default to null when omitted.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class InstructorItem(

	val name: String? = null,

	val id: String? = null
)
