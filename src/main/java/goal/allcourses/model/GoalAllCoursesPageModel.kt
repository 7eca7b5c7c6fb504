/*
 * Holds the all-courses page state: a mixed item list plus mutable cheapest-subscription, pitch
 * image and tag data.
 */
package goal.allcourses.model

import app.faculty.pitch.CheapestSubscriptionOfGoal
import goal.sectionpitch.models.TagStatsModel

data class GoalAllCoursesPageModel(
    val items: List<Any> = ArrayList(),
    var cheapestSubscriptionOfGoal: CheapestSubscriptionOfGoal? = null,
    var pitchImageDark: String = "",
    var pitchImageLight: String = "",
    var tagList: List<TagStatsModel>? = null,
)
