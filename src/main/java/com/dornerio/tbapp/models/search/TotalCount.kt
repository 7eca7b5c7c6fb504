package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName as c_2

/**
 * value is a String here but an Int in TestSearchTotalCount.
 */
data class TotalCount(

	@field:c_2("value")
	val value: String?,

	@field:c_2("relation")
	val relation: String?
)
