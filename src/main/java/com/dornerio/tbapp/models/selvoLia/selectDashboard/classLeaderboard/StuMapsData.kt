/*
 * Holds one student's image, name and sid as Gson parses them; any field may be null.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StuMapsData(

	@SerializedName("image")
val image: String?,

	@SerializedName("name")
val name: String?,

	@SerializedName("sid")
val sid: String?
)
