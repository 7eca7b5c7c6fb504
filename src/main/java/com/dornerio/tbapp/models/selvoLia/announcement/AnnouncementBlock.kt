/*
 * Groups a list of announcements, which may be null, under one key.
 */
package com.dornerio.tbapp.models.selvoLia.announcement

data class AnnouncementBlock(
    var key: String,
    var announcements: List<Announcement>?
)
