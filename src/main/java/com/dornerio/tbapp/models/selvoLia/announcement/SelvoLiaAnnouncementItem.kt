/*
 * Holds a mutable announcement title and date, both plain strings.
 */
package com.dornerio.tbapp.models.selvoLia.announcement

class SelvoLiaAnnouncementItem {
    var announcementTitle: String = ""
    var announcementDate: String = ""
}
