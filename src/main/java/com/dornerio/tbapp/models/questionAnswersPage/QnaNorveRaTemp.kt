/*
 * Bundles a goal's id, optional properties, faculty data, paid flag and display cost as mutable
 * fields.
 */
package com.dornerio.tbapp.models.questionAnswersPage

import com.dornerio.tbapp.models.tb_super.faculty.GoalFacultyData
import com.dornerio.tbapp.models.tb_super.goalpage.GoalProperties

data class QnaNorveRaTemp(
    var goalId: String,
    var goalProperties: GoalProperties?,
    var facultyData: GoalFacultyData,
    var isPaid: Boolean = false,
    var costToDisplay: String
)
