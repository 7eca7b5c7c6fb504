/*
 * Pairs an image string with a title string; both default to null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class ClassImageFeatureItem(
	val image: String? = null,
	val title: String? = null
)
