/*
 * Mutable holder of four string attributes, all optional through default values.
 */
package analytics.skill.placement

data class SkillPlacementDownloadEventAttributes(
    var screen: String = "",
    var productId: String = "",
    var productName: String = "",
    var category: String = ""
)
