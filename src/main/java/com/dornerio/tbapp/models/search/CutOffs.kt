/*
 * Gson reads cut-off data into this class, and every field is nullable, so a missing JSON key
 * arrives as null.
 */
package com.dornerio.tbapp.models.search

import com.google.gson.annotations.SerializedName

data class CutOffs(

	@field:SerializedName("isSectionalCutOffsAbsent")
	val isSectionalCutOffsAbsent: Boolean?,

	@field:SerializedName("isAdminNotified")
	val isAdminNotified: Boolean?,

	@field:SerializedName("overAll")
	val overAll: OverAll?
)
