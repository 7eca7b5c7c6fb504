/*
 * Same shape as TestSearchTotalCount, except that value is read as a String, not an Int.
 */
package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName

data class TotalCount(

	@field:SerializedName("value")
	val value: String?,

	@field:SerializedName("relation")
	val relation: String?
)
