/*
 * Gson reads the payload of a global search into this class, and GlobalSearchResponse holds it
 * under its data key.
 */
package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName

data class GlobalSearchData(

	@field:SerializedName("order")
	val order: ArrayList<String>?,

	@field:SerializedName("extraDetails")
	val extraDetails: TestSearchExtraDetails?,

	@field:SerializedName("results")
	val results: SearchResults?,

	@field:SerializedName("searchId")
	val searchId: String?,

	@field:SerializedName("searchVersion")
	val searchVersion: String?,

	@field:SerializedName("totalCount")
	val totalCount: TotalCount?
)
