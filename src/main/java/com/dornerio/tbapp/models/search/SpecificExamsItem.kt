package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable, so callers must handle a missing id or title.
 */
data class SpecificExamsItem(

	@field:c_2("id")
	val id: String?,

	@field:c_2("title")
	val title: String?
)
