/*
 * Describes the follow record inside FacultyFollowStatusData: the JSON key "_id" maps to id, and
 * the other keys match their property names. Every field is nullable, so a missing key leaves
 * null.
 */
package com.dornerio.tbapp.models.tb_super.faculty.follow.status

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FollowerInfo(
    @SerializedName("client")
    val client: String? = null,
    @SerializedName("eType")
    val eType: String? = null,
    @SerializedName("eid")
    val eid: String? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("on")
    val on: String? = null,
    @SerializedName("sid")
    val sid: String? = null,
)
