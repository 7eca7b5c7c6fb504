/*
 * Top-level Gson model for the blocked-users reply, holding curTime, a nested data payload and a
 * success flag, all nullable since any key may be absent.
 */
package com.dornerio.tbapp.models.students.blockedStudents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlockedUsersResponse(
    @SerializedName("curTime")
    val curTime: String?,
    @SerializedName("data")
    val data: BlockedUsersListData?,
    @SerializedName("success")
    val success: Boolean?
)
