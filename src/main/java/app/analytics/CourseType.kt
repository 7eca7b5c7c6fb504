package app.analytics

/**
 * Where a course video page action came from; events report the constant's name.
 */
enum class CourseType {
    KnowMoreCourse,
    InviteNowClicked,
    CurriculumDownloaded
}
