package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName as c_2

/**
 * A null specificExams list is allowed and differs from an empty one.
 */
data class TestSearchFilters(

	@field:c_2("specificExams")
	val specificExams: List<SpecificExamsItem>?
)
