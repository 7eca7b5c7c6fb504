/*
 * Promotion settings: pitch availability, a popup flag, a validity range kept as strings, and an
 * optional list of component states.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class PromotionState(
    val pitch: PromotionStatePitch,
    val showPopup: Boolean,
    val validFrom: String,
    val validTill: String,
    val componentState: List<ComponentStateItems>?
)
