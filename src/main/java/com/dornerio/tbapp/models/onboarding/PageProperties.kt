/*
 * Holds the nullable seo object read from the page JSON.
 */
package com.dornerio.tbapp.models.onboarding

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PageProperties(

	@field:SerializedName("seo")
	val seo: Seo?
)
