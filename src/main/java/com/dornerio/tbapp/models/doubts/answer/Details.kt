/*
 * Every parameter has a default, so missing keys keep them; the JSON key images fills image.
 */
package com.dornerio.tbapp.models.doubts.answer

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Details(

	@field:SerializedName("images")
	var image: ArrayList<String>? = null,

	@field:SerializedName("text")
	var text: String = "",

	@field:SerializedName("title")
	val title: String ="Generic Title"
)
