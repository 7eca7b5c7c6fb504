/*
 * Holds mutable state for one test session: two Long values starting at 0, a paused flag and
 * String fields. Two String fields start with fixed text and the rest start empty.
 */
package app.analytics

class TestSessionState {
    var isCompleted: Boolean = false
    var startTime: Long = 0L
    var timeSpent: Long = 0L
    var paused: Boolean = false
    var source: String = ""
    var sourceId: String = ""
    var sourceScreen: String = ""
    var referrer: String = ""
    /**
     * Unlike the other Strings here, type and screenTitle start non-empty, so an instance whose
     * fields are never set still reads these values.
     */
    var type: String = "Test"
    var screenTitle: String = "Solution & Analysis - Solutions"
    var pageName: String = ""
    var subject: String = ""
    var chapter: String = ""
    var topic: String = ""
}
