/*
 * Title and url pair that parcels as two strings in that order. Creator reads them back in the
 * same order, and Options uses it to rebuild each list entry.
 */
package com.dornerio.tbapp.models.dashboard.hamburger

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class QuickLink(val title: String, val url: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QuickLink> {
        override fun createFromParcel(parcel: Parcel): QuickLink {
            // Both strings are read with !!, so a null at either position throws a
            // NullPointerException.
            return QuickLink(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<QuickLink?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickLink> = Creator()
    }
}
