package app.analytics

/**
 * The values that DrariRoLessonCompletedEvent sends.
 */
class DrariRoLessonCompletedAttributes(
    var entityId: String = "",
    var screen: String = "",
    var entityName: String = "",
    var target: String = "",
    var watchTime: Long = 0L,
    var category: String = "",
    var screenName: String = "",
    var chapterId: String = "",
    var sectionName: String = "",
    var chapterName: String = "",
    var sectionId: String = "",
    var superGroup: String = ""
)
