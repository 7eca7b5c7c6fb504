/*
 * Mutable holder of four string identifiers for a subject filter: filter, subject, course and
 * module type.
 */
package com.dornerio.tbapp.android.selvoLia.subjectFilter

class SubjectFilterBundle {
    var filterId: String = ""
    var subjectId: String = ""
    var courseId: String = ""
    var moduleType: String = ""
}
