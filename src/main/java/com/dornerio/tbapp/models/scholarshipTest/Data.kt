/*
 * Gson fills this payload with registered test ids and the list of test entries.
 */
package com.dornerio.tbapp.models.scholarshipTest

import androidx.annotation.Keep
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.google.gson.annotations.SerializedName

/**
 * Both lists and their items may be null, and tests is a var so callers can replace the list.
 */
@Keep
data class Data(

	@field:SerializedName("registeredTests")
	val registeredTests: List<String?>?,

	@field:SerializedName("tests")
	var tests: List<TestSeriesSectionTest?>?
)
