/*
 * Response model for one feature entry; every field is nullable and defaults to null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class FeaturesItem(

	val name: String? = null,

	val count: Int? = null,

	val description: String? = null,

	val type: String? = null,

	val showInSummary: Boolean? = null,

	val title: String? = null
)
