/*
 * Wraps a Data with curTime, message and success, and parcels them in the order curTime, data,
 * message, success. Creator reads them back in that same order.
 */
package com.dornerio.tbapp.models.dashboard.hamburger

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HamburgerDataResponse(val curTime: String, val data: Data, val message: String, val success: Boolean) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(curTime)
        // Data is written inline with no null marker, so Creator reads it at this same position by
        // calling Data.CREATOR directly.
        data.writeToParcel(parcel, flags)
        parcel.writeString(message)
        // Success is stored as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<HamburgerDataResponse> {
        override fun createFromParcel(parcel: Parcel): HamburgerDataResponse {
            return HamburgerDataResponse(
                parcel.readString()!!,
                Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<HamburgerDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HamburgerDataResponse> = Creator()
    }
}
