/*
 * Response envelope with a success flag, a message and a non-null GoalWithSubData payload.
 */
package com.dornerio.tbapp.models.tb_super.goalSelection

data class GoalWithSubDataResponse(
    val success: Boolean,
    val message: String,
    val data: GoalWithSubData
)
