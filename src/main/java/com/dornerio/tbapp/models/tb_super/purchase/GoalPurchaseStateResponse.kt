/*
 * Wraps the purchase state payload with optional server time, message and success flag.
 */
package com.dornerio.tbapp.models.tb_super.purchase

data class GoalPurchaseStateResponse(
    val curTime: String?,
    var message: String?,
    var success: Boolean?,
    val data: GoalPurchaseStateData
)
