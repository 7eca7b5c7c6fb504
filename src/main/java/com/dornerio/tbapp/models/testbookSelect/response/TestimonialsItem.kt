/*
 * Holds image, review, name and rating; each field may be null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class TestimonialsItem(
	val image: String? = null,
	val review: String? = null,
	val name: String? = null,
	val rating: Double? = null
)
