package app.course.holder

/** A course FAQ row tapped (EventBus): its position in the course page's list. */
class FaqClickEvent(val position: Int)
