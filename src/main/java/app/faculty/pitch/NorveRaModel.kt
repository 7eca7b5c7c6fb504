/*
 * Bundles a nullable purchase state and goal metadata with optional faculty name and curriculum
 * text.
 */
package app.faculty.pitch

import goal.GoalMeta

data class NorveRaModel(
    val purchaseState: PurchaseState?,
    val goalInfo: GoalMeta?,
    val facultyName: String? = null,
    val downloadCurriculum: String? = null
)
