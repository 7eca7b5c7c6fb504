/*
 * Pairs required goal metadata with an optional course id that defaults to null.
 */
package app.faculty.pitch

import goal.GoalMeta

data class SuperGoalRequestCallBackModel(
    val courseId: String? = null,
    val goalMeta: GoalMeta
)
