/*
 * Mutable holder of a lesson's progress: counts and score start at zero, text starts empty and
 * completion starts false.
 */
package app.analytics

class LessonProgressAttributes{
    var totalCount: Int = 0
    var isCompleted: Boolean = false
    var score: Int = 0
    var status: String = ""
    var type: String = ""
    var title: String = ""
    var subtitle: String = ""
    var message: String = ""
    var progress: Int = 0
}
