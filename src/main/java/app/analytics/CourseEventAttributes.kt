/*
 * Mutable course identifier, title and screen, each starting as an empty string.
 */
package app.analytics

class CourseEventAttributes {
    var courseId: String = ""
    var courseTitle: String = ""
    var screen: String = ""
}
