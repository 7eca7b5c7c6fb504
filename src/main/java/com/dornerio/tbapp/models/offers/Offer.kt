/*
 * Parcelable data model for one product offer, bundling its category, combo image, creator,
 * lightning and normal deal details and server-formatted start and end times.
 * getOfferEndTimeInMillis turns the end-time string into a Long through AppUtils.parseServerTime.
 */
package com.dornerio.tbapp.models.offers

import android.os.Parcelable

import androidx.annotation.Keep

import com.dornerio.tbapp.libs.AppUtils

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Offer(
        var curTime: String?,
        val _id: String,
        val category: Category,
        val comboImage: ComboImage,
        val createdBy: CreatedBy,
        val isBestOffer: Boolean,
        val lightningDeal: LightningDeal,
        val normalDeal: NormalDeal,
        val offerEndTime: String,
        val offerStartTime: String,
        val offerType: String?,
        val productId: String,
        val productName: String?,
        val productType: String?,
        val stage: String?,
        var offerDuration:Long? = 0
) : Parcelable {

    /**
     * Parses offerEndTime again on every call, because the result is never cached.
     */
    fun getOfferEndTimeInMillis(): Long {
        return AppUtils.parseServerTime(offerEndTime).time
    }
}
