/*
 * Gson model of the extra details in a test search response: submitted tests, resumable test
 * strings, registration data and the canUnlockPyp flag.
 */
package com.dornerio.tbapp.models.search

import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
import com.google.gson.annotations.SerializedName

data class TestSearchExtraDetails(

	@field:SerializedName("submissions")
	val submissions: List<SubmittedTest>?,

	@field:SerializedName("resumableTests")
	val resumableTests: List<String>?,

	@field:SerializedName("registeredData")
	val registeredData: TestSearchRegisteredData?,

	@field:SerializedName("canUnlockPyp")
	val canUnlockPyp: Boolean?
)
