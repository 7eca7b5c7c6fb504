package com.dornerio.tbapp.android.ui.activities.stateHandling.models.response.course

import androidx.annotation.Keep
import com.dornerio.tbapp.models.offers.Category
import com.dornerio.tbapp.models.offers.ComboImage
import com.dornerio.tbapp.models.offers.ComboImage as BestOfferImage
import com.dornerio.tbapp.models.offers.CreatedBy
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops shrinking from renaming fields; each c_2 name is the key read from the response.
 * Every field is nullable, so absent keys stay null. productName is Any?, so callers must check
 * its type.
 */
@Keep
data class Offers(
    @c_2("bestOfferImage")
    val bestOfferImage: BestOfferImage?,
    @c_2("category")
    val category: Category?,
    @c_2("comboImage")
    val comboImage: ComboImage?,
    @c_2("createdBy")
    val createdBy: CreatedBy?,
    @c_2("_id")
    val id: String?,
    @c_2("isBestOffer")
    val isBestOffer: Boolean?,
    @c_2("lightningDeal")
    val lightningDeal: LightningDeal?,
    @c_2("normalDeal")
    val normalDeal: NormalDeal?,
    @c_2("offerEndTime")
    val offerEndTime: String?,
    @c_2("offerStartTime")
    val offerStartTime: String?,
    @c_2("productId")
    val productId: String?,
    @c_2("productName")
    val productName: Any?,
    @c_2("stage")
    val stage: String?
)
