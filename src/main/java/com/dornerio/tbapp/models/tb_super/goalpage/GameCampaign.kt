/*
 * Game campaign record: visibility, user type, pre- and post-play animation and text, reward,
 * coupon, expiry, deeplink.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the JSON key sessions onto skipSessions through SerializedName.
 */
data class GameCampaign(
    val campaignId: String,
    val campaignType: String,
    val isHidden: Boolean? = true,
    val userType: String,
    val prePlayLottie: String?,
    val prePlayText: String?,
    val postPlayLottie: String?,
    val postPlayText: String?,
    val rewardWon: Boolean,
    val coupon: CgCouponDetails?,
    val expiresOn: String?,
    @SerializedName("sessions")
    val skipSessions: Int,
    val deeplink: String?,
)
