/*
 * Statistics attached to a super group; only the student count is read.
 */
package com.dornerio.tbapp.models.dashboard.examsCovered

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Stats(
    @SerializedName("studentCount")
    val studentCount: Int?
)
