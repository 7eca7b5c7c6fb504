/*
 * Top-level Gson reply that wraps Data with a time, a message and a success flag.
 */
package com.dornerio.tbapp.models.scholarshipTest

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * These fields are non-null in Kotlin, but Gson can still leave them null when a key is absent.
 */
@Keep
data class ScholarshipTest(

	@field:SerializedName("curTime")
	val curTime: String,

	@field:SerializedName("data")
	val data: Data,

	@field:SerializedName("message")
	val message: String,

	@field:SerializedName("success")
	val success: Boolean
)
