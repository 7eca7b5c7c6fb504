package com.dornerio.tbapp.models.search

import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.testSumissionResponse.SubmittedTest
import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields may be null. Callers must treat a null canUnlockPyp separately from false.
 */
data class TestSearchExtraDetails(

	@field:c_2("submissions")
	val submissions: List<SubmittedTest>?,

	@field:c_2("resumableTests")
	val resumableTests: List<String>?,

	@field:c_2("registeredData")
	val registeredData: TestSearchRegisteredData?,

	@field:c_2("canUnlockPyp")
	val canUnlockPyp: Boolean?
)
