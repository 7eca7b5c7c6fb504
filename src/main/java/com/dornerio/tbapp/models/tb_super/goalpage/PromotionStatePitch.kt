/*
 * Pair of availability flags, one for super and one for global pass.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class PromotionStatePitch(
    val availableInSuper: Boolean,
    val availableInGlobalPass: Boolean
)
