/*
 * Holds goal, faculty and course IDs with a type; all default to empty strings, but only facultyId
 * may be null.
 */
package com.dornerio.tbapp.models.common.appLinks

data class StartGoalActivityBundle(
    var goalId: String = "",
    var type: String = "",
    var facultyId: String? = "",
    var courseId: String = ""
) {
    companion object {
        const val TYPE_EDUCATOR_PAGE = "faculty"
        const val TYPE_GOAL_LANDING_PAGE = "goal"
        const val TYPE_GOAL_COURSE = "goal-course"
    }
}
