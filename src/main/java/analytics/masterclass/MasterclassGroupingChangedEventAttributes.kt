package analytics.masterclass

/**
 * What the "masterclass_group_tag_changed" event reports: the screen, the group tag picked (id and
 * name) and the one picked before it (entityID, entityName).
 */
data class MasterclassGroupingChangedEventAttributes(
    val screen: String = "",
    val groupTagID: String = "",
    val groupTag: String = "",
    val entityID: String = "",
    val entityName: String = ""
)
