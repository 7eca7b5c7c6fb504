/*
 * Wraps a list of keyed announcement blocks, which may be null.
 */
package com.dornerio.tbapp.models.selvoLia.announcement

data class SelvoLiaData(
    var announcements: List<AnnouncementBlock>?
)
