/*
 * Holds the educators page state: mixed-type items, an optional popular section, subject tags, and
 * a purchase state that can be reassigned.
 */
package app.educator.model

import app.faculty.pitch.PurchaseState
import goal.sectionpitch.models.TagStatsModel

data class AllEducatorsPageModel(
    val items: MutableList<Any> = mutableListOf(),
    val popularFaculties: PopularEducatorsSectionModel? = null,
    val subjectsList: List<TagStatsModel>? = null,
    var purchaseState: PurchaseState? = null
)
