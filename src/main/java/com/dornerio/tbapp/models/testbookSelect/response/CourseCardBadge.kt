/*
 * Holds a badge tag and its text and background colours, each read-only and empty by default.
 */
package com.dornerio.tbapp.models.testbookSelect.response

class CourseCardBadge {
    val courseCardTag: String = ""
    val textColor: String = ""
    val backgroundColor: String = ""
}
