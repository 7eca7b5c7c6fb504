/*
 * Mutable holder of article text plus lesson and course identifiers; all twelve fields are strings
 * that start empty rather than null.
 */
package app.analytics

class ArticleTextState {
    var header: String = ""
    var summary: String = ""
    var footnote: String = ""
    var link: String = ""
    var date: String = ""
    var location: String = ""
    var lessonId: String = ""
    var lessonName: String = ""
    var courseId: String = ""
    var courseName: String = ""
    var entityType: String = ""
    var targetTitle: String = ""
}
