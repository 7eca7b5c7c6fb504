/*
 * Holds a single mutable section title string for display.
 */
package com.dornerio.tbapp.models.selvoLia.announcement

class SelvoLiaAnnouncementTitleItem {
    var sectionTitle: String = ""
}
