/*
 * Gson response envelope with the server time, a message, a success flag and a Data payload, where
 * every field is nullable and defaults to null.
 */
package com.dornerio.tbapp.models.tb_super.courses

import com.dornerio.tbapp.models.courses.allcourses.Data
import com.google.gson.annotations.SerializedName

data class AllClassesByTagIdsResponse(
    @SerializedName("curTime")
    val curTime: String? = null,
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("success")
    val success: Boolean? = null
)
