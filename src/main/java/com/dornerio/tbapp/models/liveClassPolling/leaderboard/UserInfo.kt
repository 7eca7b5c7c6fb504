/*
 * Holds one leaderboard entry, which Gson fills from JSON keys spelled as in each @SerializedName.
 */
package com.dornerio.tbapp.models.liveClassPolling.leaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Missing ints end up 0 when Gson builds this object, because no constructor runs; the cc and rank
 * defaults apply only to calls made in code.
 */
@Keep
data class UserInfo(

		@SerializedName("cc")
		val cc: Int = 0,

		@SerializedName("sid")
		val sid: String?,

		@SerializedName("name")
		val name: String?,

		@SerializedName("tt")
		val tt: Int?,

		@SerializedName("rank")
		val rank: Int = 0,

		@SerializedName("image")
		val image: String?
)
