/*
 * Pairs a nullable list of test info entries with a minComplete count.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class CertiTests(
	val testsInfo: List<TestsInfoItem?>? = null,
	val minComplete: Int? = null
)
