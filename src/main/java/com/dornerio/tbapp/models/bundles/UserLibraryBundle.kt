/*
 * Parcels a single library type string, which defaults to "Lesson" when no argument is given.
 * writeToParcel and Creator.createFromParcel handle only that one string, and CREATOR exposes the
 * Creator so Android can rebuild the object.
 */
package com.dornerio.tbapp.models.bundles

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserLibraryBundle(
    var type: String = "Lesson"
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<UserLibraryBundle> {
        override fun createFromParcel(parcel: Parcel): UserLibraryBundle {
            // The !! throws if the parcel holds null, but type is non-null, so writeToParcel never
            // writes one.
            return UserLibraryBundle(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserLibraryBundle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserLibraryBundle> = Creator()
    }
}
