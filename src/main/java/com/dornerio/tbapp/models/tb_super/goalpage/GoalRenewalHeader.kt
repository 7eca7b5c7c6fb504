/*
 * Immutable holder of a goal's id, name, trial and expiry flags.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

data class GoalRenewalHeader (val goalId : String , val goalName : String , val isTrial : Boolean , val isExpired : Boolean)
