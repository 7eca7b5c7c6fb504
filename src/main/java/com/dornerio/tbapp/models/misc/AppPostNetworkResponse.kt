/*
 * Gson-mapped reply to a post request, with curTime, success and message taken from their JSON
 * keys. doubtItem and action are mutable, so they can be set after parsing.
 */
package com.dornerio.tbapp.models.misc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.viewType.DoubtItemViewType

@Keep
data class AppPostNetworkResponse(
		@SerializedName("curTime") val curTime: String? = "",
		@SerializedName("success") val success: Boolean? = false,
		@SerializedName("message") val message: String? = "",
		var doubtItem: DoubtItemViewType? = null,
		var action: String = ""
)
