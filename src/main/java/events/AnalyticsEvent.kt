package events

/**
 * A user action in the skill-course lists: the two-argument form (category, action) is what the
 * holders post on the event bus, the element fields are what a tracked event (skillevents'
 * MiniCourseEvent) reports: the element tapped, its details and where the component sits.
 */
class AnalyticsEvent(var category: String = "", var action: String = "") {
    var element: String = ""
    var elementDetails: String = ""
    var componentPosition: String = ""
}
