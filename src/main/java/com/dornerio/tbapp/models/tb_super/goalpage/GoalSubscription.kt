package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.passes.Offers

import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking so serialization can still match field names reflectively. The server sends
 * "_id" and "properties", mapped to id and goalProperties. The var fields (draveToBundle,
 * goalTitle, goalSubscriptionType, paymodePartnersDeeplinkBundle) have defaults, so they can be
 * absent from the payload and filled in after parsing.
 */
@Keep
data class GoalSubscription(

    @SerializedName("_id")
    val id: String,

    val title: String,
    val description : String,
    val type: String,
    val goalId : String,
    val isJuspayTrans: Boolean,
    val oldCost: Int,
    val cost: Int,
    val releaseDate: String,
    val offers: Offers?,
    val coupon: String? = "",
    val priceWithoutCoupon : Int?,
    val validity: Long,
    val couponApplied: Boolean = false,
    val isRecommended: Boolean=false,
    @SerializedName("properties")
    val goalProperties: GoalProperties?,
    var draveToBundle: DraveToBundle? = null,
    val discountType: String? = "",
    val discountValue: Long? = 0L,
    val couponAppliedText : String? = "",
    val discountedMoney : Int?  = 0,
    val priceDrop : Int? = 0,
    val  allowedPaymentPartners : List<PaymentPartnerInfo>? = null,
    var goalTitle : String = "",
    var goalSubscriptionType : String = "",
    var paymodePartnersDeeplinkBundle : PaymodePartnersDeeplinkBundle? = null

)
