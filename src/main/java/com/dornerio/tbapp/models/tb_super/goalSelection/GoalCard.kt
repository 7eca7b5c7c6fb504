/*
 * One goal card with optional subscription, coupon and discount, plus a required subscribed flag
 * and properties.
 */
package com.dornerio.tbapp.models.tb_super.goalSelection

import com.google.gson.annotations.SerializedName

/**
 * searchId and searchPage are mutable, so they can be set after parsing.
 */
data class GoalCard(
    @SerializedName("_id")
    val id: String,
    val goalSubs: GoalCardSubs?,
    val coupon: GoalCardCoupon?,
    val discountPercent: Int?,
    val isSubscribed: Boolean,
    val properties: GoalCardProperties,
    var searchId: String?,
    var searchPage: String?,
)
