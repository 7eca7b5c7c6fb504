package app.drariro.models

import app.faculty.pitch.PurchaseState
import goal.sectionpitch.models.TagStatsModel

/**
 * Study-notes page of a goal: the user's purchase state, the pitch background images and the
 * goal's subjects as tags. The defaults describe a page still loading.
 */
data class GoalZennoLioModel(
    val purchaseState: PurchaseState = PurchaseState.EmptyPurchaseState,
    val backgroundDrariRoImageDark: String = "",
    val backgroundDrariRoImageLight: String = "",
    val tagStats: List<TagStatsModel>? = null,
)
