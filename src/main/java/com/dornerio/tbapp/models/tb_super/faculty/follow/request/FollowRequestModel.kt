/*
 * Request body for following an entity; sid may be omitted and eType defaults to "faculty".
 */
package com.dornerio.tbapp.models.tb_super.faculty.follow.request

import androidx.annotation.Keep

@Keep
data class FollowRequestModel(
    val eid: String,
    val sid: String? = null,
    val eType: String? = "faculty",
)
