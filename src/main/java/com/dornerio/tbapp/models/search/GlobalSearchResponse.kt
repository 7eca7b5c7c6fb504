/*
 * GlobalSearchResponse is the top-level reply of a global search, with its payload held as
 * GlobalSearchData.
 */
package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName

data class GlobalSearchResponse(

	@field:SerializedName("curTime")
	val curTime: String?,

	@field:SerializedName("data")
	val data: GlobalSearchData?,

	@field:SerializedName("success")
	val success: Boolean?,

	@field:SerializedName("message")
	val message: String?,

	var term: String?,

	var searchPage: String?,
)
