/*
 * Bundles the identifiers and choices sent to create an installment plan, and nests its coupon,
 * offer and origin objects into the same Parcel. During Gson serialization, offerId is written
 * under the "offer" key, and createdFrom defaults to an "online" origin.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EMIRequestBody(
        val emiPlanId: String,
        val sId: String,
        val productId: String,
        val productName: String,
        val interval: String,
        val coupon: EMICoupon,
        @SerializedName("offer") val offerId: EMIOfferId,
        val createdFrom: CreatedFrom? = CreatedFrom("online")
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emiPlanId)
        parcel.writeString(sId)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(interval)
        // Nested objects write straight into this parcel with no marker of their own, so the
        // reader must call their CREATORs in this same order.
        coupon.writeToParcel(parcel, flags)
        offerId.writeToParcel(parcel, flags)
        // A leading int records whether createdFrom follows: 0 means null and nothing more is
        // written, 1 means its fields come next.
        if (createdFrom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            createdFrom.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EMIRequestBody> {
        override fun createFromParcel(parcel: Parcel): EMIRequestBody {
            // The five strings are asserted non-null. The flag is read before CreatedFrom, and
            // only a nonzero flag triggers that read. Otherwise null is passed explicitly, so the
            // "online" default is not applied.
            return EMIRequestBody(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    EMICoupon.CREATOR.createFromParcel(parcel),
                    EMIOfferId.CREATOR.createFromParcel(parcel),
                    parcel.readInt().takeIf { it != 0 }?.let { CreatedFrom.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<EMIRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
