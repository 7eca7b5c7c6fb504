/*
 * Holds one announcement's text and its date as plain strings.
 */
package com.dornerio.tbapp.models.selvoLia.announcement

data class Announcement(
    var announcement: String,
    var date: String
)
