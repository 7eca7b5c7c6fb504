/*
 * Gson root model of a test search response, bundling filter details, filters, total count, extra
 * details, results and a search version string. Every field is nullable, so keys absent from the
 * JSON stay null.
 */
package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName

data class TestSearchData(

	@field:SerializedName("filterDetails")
	val filterDetails: List<FilterDetailsItem>?,

	@field:SerializedName("searchId")
	var searchId: String?,
    @field:SerializedName("filters")
	val filters: TestSearchFilters?,

	@field:SerializedName("totalCount")
	val totalCount: TestSearchTotalCount?,

	@field:SerializedName("extraDetails")
	val extraDetails: TestSearchExtraDetails?,

	@field:SerializedName("results")
	val results: SearchResults?,

	@field:SerializedName("searchVersion")
	val searchVersion: String?
)
