package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so any part may be absent. searchId is the only var, so it can be
 * reassigned after the object is built.
 */
data class TestSearchData(

	@field:c_2("filterDetails")
	val filterDetails: List<FilterDetailsItem>?,

	@field:c_2("searchId")
	var searchId: String?,
    @field:c_2("filters")
	val filters: TestSearchFilters?,

	@field:c_2("totalCount")
	val totalCount: TestSearchTotalCount?,

	@field:c_2("extraDetails")
	val extraDetails: TestSearchExtraDetails?,

	@field:c_2("results")
	val results: SearchResults?,

	@field:c_2("searchVersion")
	val searchVersion: String?
)
