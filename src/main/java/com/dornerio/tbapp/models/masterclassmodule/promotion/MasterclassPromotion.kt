/*
 * Holds promotion timing values and a show flag. It writes them to a Parcel as three longs and an
 * int in field order (duration, promoTime, showPromo, wt), and createFromParcel reads them back in
 * that same order.
 */
package com.dornerio.tbapp.models.masterclassmodule.promotion

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
data class MasterclassPromotion(
    val duration: Long,
    val promoTime: Long,
    val showPromo: Boolean,
    val wt: Long
) : Parcelable {
    /**
     * The no-arg constructor gives all-zero timings with the promo hidden.
     */
    constructor() : this(0L, 0L, false, 0L)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(duration)
        parcel.writeLong(promoTime)
        // The boolean is written as 1 or 0; the reader maps any nonzero value back to true.
        parcel.writeInt(if (showPromo) 1 else 0)
        parcel.writeLong(wt)
    }

    companion object CREATOR : Parcelable.Creator<MasterclassPromotion> {
        override fun createFromParcel(parcel: Parcel): MasterclassPromotion {
            return MasterclassPromotion(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<MasterclassPromotion?> {
            return arrayOfNulls(size)
        }
    }
}
