/*
 * Holds the data part of a follow status reply; followerInfo is null when absent.
 */
package com.dornerio.tbapp.models.tb_super.faculty.follow.status

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FacultyFollowStatusData(
    @SerializedName("followerInfo")
    val followerInfo: FollowerInfo? = null,
)
