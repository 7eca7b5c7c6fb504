package com.dornerio.tbapp.models.scholarshipTest

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields are non-null in Kotlin, yet reflection-based parsing can still leave them null.
 */
@Keep
data class ScholarshipTest(

	@field:c_2("curTime")
	val curTime: String,

	@field:c_2("data")
	val data: Data,

	@field:c_2("message")
	val message: String,

	@field:c_2("success")
	val success: Boolean
)
