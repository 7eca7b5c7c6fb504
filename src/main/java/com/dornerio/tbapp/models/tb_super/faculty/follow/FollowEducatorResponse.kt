package com.dornerio.tbapp.models.tb_super.faculty.follow

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Reply of POST api/v1/followers; EducatorRepository reads only success. */
@Keep
data class FollowEducatorResponse(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("curTime")
    val curTime: String? = null,
)
