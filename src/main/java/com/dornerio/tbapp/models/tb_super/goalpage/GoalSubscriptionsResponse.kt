/*
 * Wraps a goal subscriptions reply: a success flag, an optional message and the data payload.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class GoalSubscriptionsResponse(
    val success: Boolean = false,
    val message: String? = "",
    val data: GoalSubscriptionsResponseData
)
