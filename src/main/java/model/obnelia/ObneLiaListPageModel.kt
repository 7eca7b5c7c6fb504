/*
 * Carries a list page's untyped items, purchase state, dark and light pitch images, and tag stats.
 */
package model.obnelia

import app.faculty.pitch.PurchaseState
import goal.sectionpitch.models.TagStatsModel

data class ObneLiaListPageModel(
    val items: List<Any> = mutableListOf<Any>(),
    val purchaseState: PurchaseState? = null,
    val pitchImageDark: String = "",
    val pitchImageLight: String = "",
    val tagStatsList: List<TagStatsModel>? = null
)
