/*
 * Holds a single nullable id, filled by Gson from the "id" key and carried through a Parcel as one
 * string.
 */
package com.dornerio.tbapp.models.norraRio.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps the class through code shrinking, so Gson can still find it and its field by reflection.
 */
@Keep
data class St4(
    @SerializedName("id")
    val id: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<St4> {
        override fun createFromParcel(parcel: Parcel): St4 {
            return St4(parcel.readString())
        }

        override fun newArray(size: Int): Array<St4?> {
            return arrayOfNulls(size)
        }
    }
}
