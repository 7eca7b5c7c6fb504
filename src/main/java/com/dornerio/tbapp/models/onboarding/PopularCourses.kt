/*
 * Maps a popular-courses reply into a success flag, a message, a curTime string and a data object
 * holding targets. Every field is nullable.
 */
package com.dornerio.tbapp.models.onboarding

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PopularCourses(

	@field:SerializedName("curTime")
	val curTime: String?,

	@field:SerializedName("data")
	val data: Data?,

	@field:SerializedName("message")
	val message: String?,

	@field:SerializedName("success")
	val success: Boolean?
)
