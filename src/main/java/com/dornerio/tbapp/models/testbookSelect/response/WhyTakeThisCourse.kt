/*
 * Holds a nullable list of comment strings plus nullable text.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class WhyTakeThisCourse(
	val comments: List<String>? = null,
	val text: String? = null
)
