/*
 * Pairs the nullable meta and og objects found under seo.
 */
package com.dornerio.tbapp.models.onboarding

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Seo(

	@field:SerializedName("meta")
	val meta: Meta?,

	@field:SerializedName("og")
	val og: Og?
)
