/*
 * Top-level follow status reply read through Gson, with FacultyFollowStatusData under "data";
 * every field is nullable, so callers must handle missing success flags or bodies.
 */
package com.dornerio.tbapp.models.tb_super.faculty.follow.status

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FacultyFollowStatusResponse(
    @SerializedName("curTime")
    val curTime: String? = null,
    @SerializedName("data")
    val data: FacultyFollowStatusData? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("success")
    val success: Boolean? = null,
)
