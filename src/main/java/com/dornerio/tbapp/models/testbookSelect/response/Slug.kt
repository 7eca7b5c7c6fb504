/*
 * Splits a slug into an optional prefix string and an optional suffix string.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class Slug(
	val prefix: String? = null,
	val suffix: String? = null
)
