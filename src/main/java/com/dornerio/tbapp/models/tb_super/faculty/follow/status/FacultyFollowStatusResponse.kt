package com.dornerio.tbapp.models.tb_super.faculty.follow.status

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * Every field is nullable with a null default, so a partial or empty payload still deserializes.
 */
@Keep
data class FacultyFollowStatusResponse(
    @SerializedKey("curTime")
    val curTime: String? = null,
    @SerializedKey("data")
    val data: FacultyFollowStatusData? = null,
    @SerializedKey("message")
    val message: String? = null,
    @SerializedKey("success")
    val success: Boolean? = null,
)
