package com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields may be absent in the response, so readers must handle null.
 */
@Keep
data class BoardInfo(
    @c_2("length")
    val length: Int?,

    @c_2("stuMarks")
    val stuMarks: StuMarks?
)
