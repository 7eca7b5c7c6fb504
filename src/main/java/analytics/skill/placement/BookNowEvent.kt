package analytics.skill.placement

/**
 * A tap on a course page's call to action ("BookNowClicked", "WhatWillYouLearnClicked", ...): posted
 * on the event bus, where the course screen picks up its name, and filled with the course details
 * for the course analytics event. Senders name the tap under action, tag, code or clickEventName.
 */
class BookNowEvent(
    action: String = "",
    tag: String = "",
    code: String = "",
    clickEventName: String = ""
) {
    /** The tap's name, whichever parameter the sender gave it under. */
    val eventName: String = listOf(action, tag, code, clickEventName).firstOrNull { it.isNotEmpty() } ?: ""

    /** The course details set below, by name ("action", "courseId", "targetTitle", ...). */
    val details = LinkedHashMap<String, String>().apply { if (action.isNotEmpty()) put("action", action) }

    fun setAction(value: String) { details["action"] = value }
    fun setProductName(value: String) { details["productName"] = value }
    fun setProductId(value: String) { details["productId"] = value }
    fun setScreen(value: String) { details["screen"] = value }
    fun setCourseTitle(value: String) { details["courseTitle"] = value }
    fun setCourseId(value: String) { details["courseId"] = value }
    fun setCourseName(value: String) { details["courseName"] = value }
    fun setButtonText(value: String) { details["buttonText"] = value }
    fun setTargetTitle(value: String) { details["targetTitle"] = value }
    fun setTargetId(value: String) { details["targetId"] = value }
    fun setTargetGroupTitle(value: String) { details["targetGroupTitle"] = value }
    fun setTargetGroupId(value: String) { details["targetGroupId"] = value }
    fun setSuperGroupTitle(value: String) { details["superGroupTitle"] = value }
    fun setSuperGroupId(value: String) { details["superGroupId"] = value }
    fun setCategory(value: String) { details["category"] = value }
}
