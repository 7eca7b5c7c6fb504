/*
 * Gson model of a result count: an integer value plus a relation string.
 */
package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName

data class TestSearchTotalCount(

	@field:SerializedName("value")
	val value: Int?,

	@field:SerializedName("relation")
	val relation: String?
)
