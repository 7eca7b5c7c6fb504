package analytics.masterclass

/**
 * What the "masterclass_video_page_visited" event reports: the lesson (entity), its course
 * (product), the group tag, the screen and the category.
 */
data class MasterclassVideoPageVisitedEventAttributes(
    val entityID: String = "",
    val entityName: String = "",
    val productID: String = "",
    val productName: String = "",
    val groupTagID: String = "",
    val groupTagName: String = "",
    val screen: String = "",
    val category: String = ""
)
