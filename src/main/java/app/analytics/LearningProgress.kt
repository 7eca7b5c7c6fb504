/*
 * Mutable progress record; text fields start empty, score and ratio start at 0.0, and count and
 * index start at 0.
 */
package app.analytics

class LearningProgress {
    var title: String = ""
    var subject: String = ""
    var chapter: String = ""
    var score: Double = 0.0
    var level: String = ""
    var source: String = ""
    var status: String = ""
    var count: Int = 0
    var index: Int = 0
    var ratio: Double = 0.0
}
