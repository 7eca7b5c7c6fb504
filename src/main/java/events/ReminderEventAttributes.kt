package events

/** Attributes of a lesson reminder set or reset on the course video screen. */
class ReminderEventAttributes {
    var productId: String = ""
    var courseName: String = ""
    var lessonId: String = ""
    var productName: String? = null
    var type: String = ""
    var action: String = ""
    var target: String = ""
    var clickText: String? = null
    var screenName: String? = null
}
