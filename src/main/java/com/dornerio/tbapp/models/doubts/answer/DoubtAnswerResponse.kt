/*
 * Envelope wrapping the Data payload with success, message and curTime fields, each nullable
 * because any key may be missing.
 */
package com.dornerio.tbapp.models.doubts.answer

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DoubtAnswerResponse(

	@field:SerializedName("curTime")
	val curTime: String? = "",

	@field:SerializedName("data")
	val data: Data?,

	@field:SerializedName("success")
	val success: Boolean? = false,

	@field:SerializedName("message")
	val message: String? = ""
)
