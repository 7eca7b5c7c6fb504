/*
 * IndividualSearchResponse wraps the reply to a single search, and its data field holds a
 * TestSearchData.
 */
package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName

data class IndividualSearchResponse(

	@field:SerializedName("curTime")
	val curTime: String?,

	@field:SerializedName("data")
	val data: TestSearchData?,

	@field:SerializedName("success")
	val success: Boolean?,

	@field:SerializedName("message")
	val message: String?,

	var term: String?,

	var skip: Int?,

	var limit: Int?,

	var searchPage: String?,

	var targetId: String?,
)
