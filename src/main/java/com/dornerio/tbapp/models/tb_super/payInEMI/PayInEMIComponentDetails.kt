/*
 * Carries a component's visibility flag, two optional image strings, a list of highlight texts and
 * two optional flags, and passes them through an Android Parcel. writeToParcel and the Parcel
 * constructor must keep the same field order. Each nullable Boolean is written as a presence int
 * followed, only when present, by a 0 or 1 value.
 */
package com.dornerio.tbapp.models.tb_super.payInEMI

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PayInEMIComponentDetails(
    val isVisible: Boolean,
    val viaPartnerImage: String? = null,
    val tickerImage: String? = null,
    val highlights: List<String>,
    val showPlansPageStrip: Boolean? = null,
    val isDirectEnabled: Boolean? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isVisible) 1 else 0)
        parcel.writeString(viaPartnerImage)
        parcel.writeString(tickerImage)
        parcel.writeStringList(highlights)
        // For example, null writes a single 0, true writes 1 then 1, and false writes 1 then 0,
        // matching the constructor's two readInt calls.
        showPlansPageStrip?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        isDirectEnabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayInEMIComponentDetails> {
        override fun createFromParcel(parcel: Parcel): PayInEMIComponentDetails {
            return PayInEMIComponentDetails(parcel)
        }

        override fun newArray(size: Int): Array<PayInEMIComponentDetails?> {
            return arrayOfNulls(size)
        }
    }

}
