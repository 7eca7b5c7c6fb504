/*
 * Bundles a goal's id, optional properties, paid flag (false unless given) and cost text, already
 * formatted for display.
 */
package com.dornerio.tbapp.models.questionAnswersPage

import com.dornerio.tbapp.models.tb_super.goalpage.GoalProperties

data class NorveRaPopupData (
    val goalId: String,
    val goalProperties: GoalProperties?,
    val isPaid: Boolean = false,
    val costToDisplay: String

)
