package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName as c_2

/**
 * Either list may be null; callers must handle both lists being absent.
 */
data class TestSearchRegisteredData(

	@field:c_2("registeredQuizzes")
	val registeredQuizzes: List<String>?,

	@field:c_2("registeredTests")
	val registeredTests: List<String>?
)
