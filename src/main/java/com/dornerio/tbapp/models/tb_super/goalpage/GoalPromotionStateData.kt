/*
 * Wraps one PromotionState; Keep stops shrinking from renaming or removing this class.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class GoalPromotionStateData(
    val promotionState: PromotionState
)
