package com.dornerio.tbapp.models.selvoLia.announcements

import androidx.annotation.Keep

@Keep
data class AnnouncementsList(
    val announcements: MutableList<Announcement> = ArrayList(),
    val maxLength: Int = 0,
    val count: Int = 0
) {
    /** Whether the student has read the announcements; null when the server leaves it out. */
    var isRead: Boolean? = null

    /**
     * Equality compares only announcements, so lists differing just in maxLength or count are
     * equal, and hashCode likewise uses only announcements.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnnouncementsList

        if (announcements != other.announcements) return false

        return true
    }

    override fun hashCode(): Int {
        return announcements.hashCode()
    }
}
