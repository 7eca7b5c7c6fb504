/*
 * Pairs a goal id with how many announcements that goal has.
 */
package com.dornerio.tbapp.models.selvoLia.announcements

import androidx.annotation.Keep

@Keep
data class SuperAnnouncementCount(
    val goalId: String,
    val announcementCount: Int
)
