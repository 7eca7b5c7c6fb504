/*
 * Gson fills this from the currBoardInfo object, and either field is null when its key is absent.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CurrBoardInfo(
        @SerializedName("length")
        val length: Int?,
        @SerializedName("stuMarks")
        val stuMarks: StuMarks?
)
