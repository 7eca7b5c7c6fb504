/*
 * Mutable holder with one string field, classFrom.
 */
package com.dornerio.tbapp.models.selvoLia.selectDashboard

class CourseNotStarted {
    var classFrom: String = ""
}
