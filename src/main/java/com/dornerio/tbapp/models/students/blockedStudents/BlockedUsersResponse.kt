package com.dornerio.tbapp.models.students.blockedStudents

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so a payload missing curTime, data or success still parses; check
 * success and data before reading the list.
 */
@Keep
data class BlockedUsersResponse(
    @c_2("curTime")
    val curTime: String?,
    @c_2("data")
    val data: BlockedUsersListData?,
    @c_2("success")
    val success: Boolean?
)
