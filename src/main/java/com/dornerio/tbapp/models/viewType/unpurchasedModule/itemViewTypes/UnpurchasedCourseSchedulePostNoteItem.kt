/*
 * Holds a single mutable postNote string, empty by default.
 */
package com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes

class UnpurchasedCourseSchedulePostNoteItem {
    var postNote : String = ""
}
