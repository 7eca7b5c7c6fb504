/*
 * Envelope with a success flag, an optional message and a GoalPromotionStateData payload.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class GoalPromotionStateResponse(
        val success: Boolean = false,
        val message: String? = "",
        val data: GoalPromotionStateData
)
