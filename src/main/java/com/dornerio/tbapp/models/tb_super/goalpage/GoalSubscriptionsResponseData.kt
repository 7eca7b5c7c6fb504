/*
 * Holds the goal-subscriptions payload for Gson; the JSON key goalProperties fills
 * goalMetaProperties, and goalStats is nullable and defaults to null.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.dynamicCoupons.Coupon

@Keep
data class GoalSubscriptionsResponseData(
    @SerializedName("goalProperties") val goalMetaProperties: GoalMetaProperties,
    val subscriptions: List<GoalSubscription>,
    val coupon: Coupon,
    val goalStats: GoalStats? = null
)
