/*
 * Instructor record with short and full bios and video URLs; the list and its entries may be null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class InstructorsItem(

	val name: String? = null,

	val id: String? = null,

	val shortBio: String? = null,

	val videoUrls: List<String?>? = null,

	val fullBio: String? = null
)
