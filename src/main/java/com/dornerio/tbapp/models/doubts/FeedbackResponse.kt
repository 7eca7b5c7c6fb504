/*
 * Server reply whose data is typed Any, so Gson yields maps, lists, strings, numbers or booleans
 * as the JSON dictates.
 */
package com.dornerio.tbapp.models.doubts

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FeedbackResponse(

	@SerializedName("curTime")
	val curTime: String? = "",

	@SerializedName("data")
	val data: Any?,

	@SerializedName("success")
	val success: Boolean? = false
)
