/*
 * Groups duration, two banner objects, sampleCerti, time and tid, each defaulting to null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class TestsInfoItem(
	val duration: Int? = null,
	val dayBanner: DayBanner? = null,
	val schedBanner: SchedBanner? = null,
	val sampleCerti: String? = null,
	val time: String? = null,
	val tid: String? = null
)
