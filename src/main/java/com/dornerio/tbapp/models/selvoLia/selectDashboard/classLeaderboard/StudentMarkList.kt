/*
 * Uses the same JSON keys and nullable types as StuMarks: marks, rank and sid for one student.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StudentMarkList(

	@SerializedName("marks")
val marks: Double?,

	@SerializedName("rank")
val rank: Int?,

	@SerializedName("sid")
val sid: String?
)
