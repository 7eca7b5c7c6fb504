/*
 * Gson model of two nullable string lists, keyed registeredQuizzes and registeredTests, nested
 * inside TestSearchExtraDetails.
 */
package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName

data class TestSearchRegisteredData(

	@field:SerializedName("registeredQuizzes")
	val registeredQuizzes: List<String>?,

	@field:SerializedName("registeredTests")
	val registeredTests: List<String>?
)
