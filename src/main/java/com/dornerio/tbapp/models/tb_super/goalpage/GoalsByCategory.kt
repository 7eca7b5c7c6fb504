/*
 * Groups goals under a category read from the JSON key category; its var fields default to
 * collapsed, a zero subscribed count and isMiniGoal false.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GoalsByCategory(
    @SerializedName("category") val goalCategory: GoalCategory?,
    val goals: List<Goal>?,
    val isRecommended: Boolean,
    var isCollapsed: Boolean = true,
    var subscribedCount:Int = 0,
    var isMiniGoal: Boolean = false
)
