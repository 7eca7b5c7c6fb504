/*
 * Carries a single coupon code and makes it Parcelable by writing and reading that one string.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EMICoupon(
        val code: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EMICoupon> {
        override fun createFromParcel(parcel: Parcel): EMICoupon {
            // The non-null assertion means a parcel holding null for the code throws here instead
            // of building a coupon.
            return EMICoupon(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EMICoupon?> {
            return arrayOfNulls(size)
        }
    }
}
