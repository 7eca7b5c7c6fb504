/*
 * Links an id string to an access string; both default to null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class ClassIdsItem(
	val access: String? = null,
	val id: String? = null
)
