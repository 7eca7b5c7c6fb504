/*
 * A mutable record of parent, notes and lesson ids with an integer time spent.
 */
package com.dornerio.tbapp.models

data class PDFViewerScreenDurationPostBodyForNonCourseEntities(
    var parentId: String,
    var parentType : String,
    var notesId: String,
    var timeSpent: Int,
    var lessonId : String
)
