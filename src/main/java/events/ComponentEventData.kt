package events

/**
 * What the goal-pitch promo component reports with each action (shown, closed, coupon claimed):
 * the card and the class it sits on, the group tag, and the faculty's coupon.
 */
data class ComponentEventData(
    val sourceCardId: String,
    val sourceCardName: String,
    val entityId: String,
    val entityName: String,
    val courseId: String,
    val courseName: String,
    val action: String,
    val groupTagId: String,
    val groupTagName: String,
    val couponCode: String,
    val facultyName: String
)
