/*
 * Bundles a cache flag, a Columns value and an ordered list of RowTnc rows.
 */
package com.dornerio.tbapp.models.referral.tnc

data class ReferralTnc(
	val cache: Boolean,
	val columns: Columns,
	val rows: List<RowTnc>
)
