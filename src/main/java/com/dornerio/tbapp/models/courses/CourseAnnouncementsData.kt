/*
 * One announcement's text and date; reading either before assignment throws.
 */
package com.dornerio.tbapp.models.courses

class CourseAnnouncementsData {
    lateinit var announcement: String
    lateinit var date: String
}
