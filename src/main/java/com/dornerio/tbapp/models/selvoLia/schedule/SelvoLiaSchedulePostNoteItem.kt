/*
 * Mutable holder for a single post-note string, empty by default.
 */
package com.dornerio.tbapp.models.selvoLia.schedule

class SelvoLiaSchedulePostNoteItem {
    var postNote: String = ""
}
