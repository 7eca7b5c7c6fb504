/*
 * Gson model of one exam entry, mapping the JSON keys id and title to nullable strings.
 */
package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName

data class SpecificExamsItem(

	@field:SerializedName("id")
	val id: String?,

	@field:SerializedName("title")
	val title: String?
)
