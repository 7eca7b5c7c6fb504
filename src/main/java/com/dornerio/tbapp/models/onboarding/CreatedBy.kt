/*
 * Reads the JSON keys on and userId into two nullable strings.
 */
package com.dornerio.tbapp.models.onboarding

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CreatedBy(

	@field:SerializedName("on")
	val on: String?,

	@field:SerializedName("userId")
	val userId: String?
)
