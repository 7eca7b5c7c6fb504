/*
 * Request record of id, class, client, mobile, sid and creation-time strings.
 */
package com.dornerio.tbapp.models.velviRa

import androidx.annotation.Keep

@Keep
data class Requested(
    val _id: String,
    val classId: String,
    val client: String,
    val createdAt: String,
    val mobile: String,
    val sid: String
)
