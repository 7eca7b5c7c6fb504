/*
 * Holds a length count and a StuMarks object parsed from JSON, and either may be null.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BoardInfo(
    @SerializedName("length")
    val length: Int?,

    @SerializedName("stuMarks")
    val stuMarks: StuMarks?
)
