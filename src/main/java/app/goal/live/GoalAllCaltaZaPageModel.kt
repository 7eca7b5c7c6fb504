/*
 * Page model whose maxSeries defaults to -1 and pitch image fields to empty strings; those three
 * are mutable vars.
 */
package app.goal.live

import app.faculty.pitch.PurchaseState
import goal.sectionpitch.models.TagStatsModel

data class GoalAllCaltaZaPageModel(
    var maxSeries: Int = -1,
    var pitchImageDark: String = "",
    var pitchImageLight: String = "",
    val tagList: List<TagStatsModel>? = null,
    val purchaseState: PurchaseState? = null,
)
