/*
 * Gson model holding one nullable image string, read from the "image" key.
 */
package com.dornerio.tbapp.models.passes

import com.google.gson.annotations.SerializedName

data class ActivePassStudents(

	@field:SerializedName("image")
	val image: String?
)
