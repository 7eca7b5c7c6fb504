/*
 * Gson model holding the optional list of specific exams used as filters.
 */
package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName

data class TestSearchFilters(

	@field:SerializedName("specificExams")
	val specificExams: List<SpecificExamsItem>?
)
