/*
 * Loads a course's announcements from the server as an Rx Single and turns each one into a
 * SelvoLiaAnnouncementItem with its message and a display time. The list is reversed before it is
 * returned.
 */
package com.dornerio.tbapp.repo.repositories

import android.content.res.Resources
import app.api.CourseApi4
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.selvoLia.announcement.SelvoLiaAnnouncementItem
import com.dornerio.tbapp.models.selvoLia.announcements.GetAnnouncementsResponse
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single

class AnnouncementRepository(private val resources: Resources) : BaseRepository() {

    private val service = retrofit.create(CourseApi4::class.java)

    /**
     * A creation time still in the future (diff > 0) is shown as a 12-hour clock time. A past or
     * present time is shown as an age. For example, a time five minutes ago gives a negative diff
     * and takes the age branch.
     */
    private fun formatAnnouncementTime(time: String): String {
        val txtMillis = AppUtils.parseServerTime(time).time
        val diff = txtMillis - System.currentTimeMillis()

        return if (diff > 0) {
            DateUtils2.formatTime12h(time)
        } else {
            DateUtils2.formatAnnouncementAge(resources, AppUtils.parseServerTime(time))
        }
    }

    private fun buildAnnouncementItems(response: GetAnnouncementsResponse): ArrayList<Any> {
        val items = ArrayList<Any>()
        val headerItem = SelvoLiaAnnouncementItem()

        // A null announcements list yields an empty result; an empty list skips the loop with the
        // same result.
        if (response.data.announcements == null) {
            return items
        }

        for (announcement in response.data.announcements!!) {
            val item = SelvoLiaAnnouncementItem()
            item.announcementTitle = announcement.msg
            item.announcementDate = formatAnnouncementTime(announcement.createdOn)
            items.add(item)
        }

        // Reverses the server order: [A, B, C] becomes [C, B, A].
        items.reverse()
        return items
    }

    fun getAnnouncements2(courseId: String): Single<ArrayList<Any>> {
        // The mapping runs when the Single emits; a request error passes through the map
        // unchanged.
        return service.getGenAnnouncementsRx(courseId, "classes").map { buildAnnouncementItems(it) }
    }
}
