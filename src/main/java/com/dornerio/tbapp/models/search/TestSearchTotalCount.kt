package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName as c_2

/**
 * value is an Int here but a String in TotalCount, even though both use the same keys.
 */
data class TestSearchTotalCount(

	@field:c_2("value")
	val value: Int?,

	@field:c_2("relation")
	val relation: String?
)
