/*
 * Title-and-id pair; either field may be null, since both default to null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class LanguageTag(

	val title: String? = null,

	val id: String? = null
)
