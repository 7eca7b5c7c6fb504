/*
 * Data pairing a goal's faculty list and title with optional subscription, about-goal and id
 * details. Those nullable fields and heading are var, so they can be filled in after construction.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding

import com.dornerio.tbapp.models.tb_super.faculty.GoalFaculty
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscriptionsResponse

data class SyriLinFacultyListItem(
        val facultyList: List<GoalFaculty>,
        val goalTitle: String,
        var heading: String = "",
        var goalSubscriptionsResponse: GoalSubscriptionsResponse? =null,
        var aboutTheGoalItem: AboutTheGoalItem? =null,
        var goalId: String? =null,
        val isPayIn3Available: Boolean=false
)
