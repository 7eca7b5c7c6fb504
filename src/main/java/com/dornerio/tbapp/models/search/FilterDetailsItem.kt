/*
 * Gson reads one filter into this class as three nullable strings, each taken from the JSON key
 * named in its annotation.
 */
package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName

data class FilterDetailsItem(

	@field:SerializedName("filterTitle")
	val filterTitle: String?,

	@field:SerializedName("filterName")
	val filterName: String?,

	@field:SerializedName("filterQueryKey")
	val filterQueryKey: String?
)
