package com.dornerio.tbapp.models.liveClassPolling.leaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class UserInfo(

		@c_2("cc")
		val cc: Int = 0,

		@c_2("sid")
		val sid: String?,

		@c_2("name")
		val name: String?,

		@c_2("tt")
		val tt: Int?,

		@c_2("rank")
		val rank: Int = 0,

		@c_2("image")
		val image: String?
)
