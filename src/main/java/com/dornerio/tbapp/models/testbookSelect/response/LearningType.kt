/*
 * Name-and-id pair whose fields both default to null when absent.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class LearningType(

	val name: String? = null,

	val id: String? = null
)
