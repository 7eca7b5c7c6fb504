package com.dornerio.tbapp.models.selvoLia.announcements

import androidx.annotation.Keep

@Keep
data class AnnouncementsList(
    val announcements: List<Announcement>,
    val maxLength: Int,
    val count: Int = 0
) {
    /**
     * Equality compares only announcements, so lists differing just in maxLength or count are
     * equal, though the generated hashCode still uses all three.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AnnouncementsList

        if (announcements != other.announcements) return false

        return true
    }
}
