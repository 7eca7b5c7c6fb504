/*
 * One localized title: a language key paired with its text value.
 */
package com.dornerio.tbapp.models.customGroups

import com.google.gson.annotations.SerializedName

data class Title (

	@SerializedName("language") val language : String,
	@SerializedName("value") val value : String
)
