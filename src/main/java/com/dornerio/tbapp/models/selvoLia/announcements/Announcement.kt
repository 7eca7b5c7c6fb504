/*
 * Holds one announcement, with its author as a CreatedBy record.
 */
package com.dornerio.tbapp.models.selvoLia.announcements

import androidx.annotation.Keep

/**
 * msg, timeLeft and isPremiumCourse can be changed after creation, and isPremiumCourse is false
 * unless passed.
 */
@Keep
data class Announcement(
    val _id: String,
    val collection: String,
    val announcedBy: CreatedBy,
    val createdOn: String,
    val docId: String,
    val isActive: Boolean,
    var msg: String,
    var timeLeft: String,
    var isPremiumCourse: Boolean = false
)
