/*
 * Holds four mutable string fields for one course view, each initially empty.
 */
package app.analytics

class CourseViewDetails {
    var courseTitle: String = ""

    var courseId: String = ""

    var sectionName: String = ""

    var pageUrl: String = ""
}
