package app.schedule2

/** What the button of a live-class card does. */
enum class LessonActionType {
    OPEN_LESSON_OR_VIDEO,
    JOIN_SERIES,
    REMIND,
}
