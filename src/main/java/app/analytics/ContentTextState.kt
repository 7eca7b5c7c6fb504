/*
 * Mutable content text with lesson and course identifiers; all twelve fields are strings that
 * start empty rather than null.
 */
package app.analytics

class ContentTextState {
    var headline: String = ""
    var caption: String = ""
    var detail: String = ""
    var note: String = ""
    var label: String = ""
    var hint: String = ""
    var lessonId: String = ""
    var lessonName: String = ""
    var courseId: String = ""
    var courseName: String = ""
    var entityType: String = ""
    var targetTitle: String = ""
}
