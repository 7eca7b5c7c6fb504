/*
 * Describes the user who made an announcement: picture, name, role and id.
 */
package com.dornerio.tbapp.models.selvoLia.announcements

import androidx.annotation.Keep

@Keep
data class CreatedBy(
    val dp: String,
    val name: String,
    val role: String,
    val userId: String
)
