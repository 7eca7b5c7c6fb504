/*
 * Holds description, title and url strings, all nullable with null defaults.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class ThumbnailInfo(
	val description: String? = null,
	val title: String? = null,
	val url: String? = null
)
