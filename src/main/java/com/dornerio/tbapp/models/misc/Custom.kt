/*
 * Carries optional share info between Android components as a Parcelable, writing an int presence
 * flag ahead of the nested ShareInfo.
 */
package com.dornerio.tbapp.models.misc

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Custom(val shareInfo: ShareInfo?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag goes first because createFromParcel reads it to choose between null and parsing
        // a ShareInfo, so writer and reader must keep this order.
        if (shareInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            shareInfo.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Custom> {
        override fun createFromParcel(parcel: Parcel): Custom {
            return Custom(
                    if (parcel.readInt() == 0) null
                    else ShareInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Custom?> {
            return arrayOfNulls(size)
        }
    }

}
