/*
 * Wraps the targets list. Both the list and each entry may be null.
 */
package com.dornerio.tbapp.models.onboarding

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Data(

	@field:SerializedName("targets")
	val targets: List<Target?>?
)
