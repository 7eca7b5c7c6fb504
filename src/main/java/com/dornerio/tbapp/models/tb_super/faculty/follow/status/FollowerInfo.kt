package com.dornerio.tbapp.models.tb_super.faculty.follow.status

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as SerializedKey

/**
 * The JSON key "_id" maps to id; all fields are nullable, so absent keys stay null.
 */
@Keep
data class FollowerInfo(
    @SerializedKey("client")
    val client: String? = null,
    @SerializedKey("eType")
    val eType: String? = null,
    @SerializedKey("eid")
    val eid: String? = null,
    @SerializedKey("_id")
    val id: String? = null,
    @SerializedKey("on")
    val on: String? = null,
    @SerializedKey("sid")
    val sid: String? = null,
)
