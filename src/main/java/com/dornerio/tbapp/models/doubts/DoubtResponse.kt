/*
 * Top-level reply wrapping a nullable Data payload with a success flag and server time string.
 */
package com.dornerio.tbapp.models.doubts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DoubtResponse(

	@SerializedName("curTime")
	val curTime: String? = "",

	@SerializedName("data")
	val data: Data?,

	@SerializedName("success")
	val success: Boolean? = false
)
