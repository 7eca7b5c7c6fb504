package com.dornerio.tbapp.models.stateHandling.course

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The offer running on a product: its period, stage and deals.
 */
@Keep
data class Offers(
    @SerializedName("_id")
    val id: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("productName")
    val productName: Any?,
    @SerializedName("offerStartTime")
    val offerStartTime: String?,
    @SerializedName("offerEndTime")
    val offerEndTime: String?,
    @SerializedName("stage")
    val stage: String?,
    @SerializedName("isBestOffer")
    val isBestOffer: Boolean?,
    @SerializedName("lightningDeal")
    val lightningDeal: LightningDeal?,
    @SerializedName("normalDeal")
    val normalDeal: NormalDeal?
)
