package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.dornerio.tbapp.models.offers.Category
import com.dornerio.tbapp.models.offers.ComboImage
import com.dornerio.tbapp.models.offers.CreatedBy
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming fields; each SerializedName name is the key read from the response.
 * Every field is nullable, so absent keys stay null. productName is Any?, so callers must check
 * its type.
 */
@Keep
data class Offers(
    @SerializedName("bestOfferImage")
    val bestOfferImage: ComboImage?,
    @SerializedName("category")
    val category: Category?,
    @SerializedName("comboImage")
    val comboImage: ComboImage?,
    @SerializedName("createdBy")
    val createdBy: CreatedBy?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("isBestOffer")
    val isBestOffer: Boolean?,
    @SerializedName("lightningDeal")
    val lightningDeal: LightningDeal?,
    @SerializedName("normalDeal")
    val normalDeal: NormalDeal?,
    @SerializedName("offerEndTime")
    val offerEndTime: String?,
    @SerializedName("offerStartTime")
    val offerStartTime: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("productName")
    val productName: Any?,
    @SerializedName("stage")
    val stage: String?
)
