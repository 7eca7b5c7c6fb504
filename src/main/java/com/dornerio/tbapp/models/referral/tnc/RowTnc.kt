/*
 * Holds one row as four strings: rowType, type, value and version.
 */
package com.dornerio.tbapp.models.referral.tnc

data class RowTnc(
	val rowType: String,
	val type: String,
	val value: String,
	val version: String
)
