/*
 * Pairs app and web prize image objects; either may be null.
 */
package com.dornerio.tbapp.models.testbookSelect.response

data class TopRecruiters(
	val prizeImageApp: PrizeImageApp? = null,
	val prizeImageWeb: PrizeImageWeb? = null
)
