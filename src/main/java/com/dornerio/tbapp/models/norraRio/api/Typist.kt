/*
 * Carries name, on and uid strings that Gson fills from the matching keys and that are written to
 * a Parcel one after another.
 */
package com.dornerio.tbapp.models.norraRio.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Typist(
    @SerializedName("name")
    val name: String?,
    @SerializedName("on")
    val on: String?,
    @SerializedName("uid")
    val uid: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(on)
        parcel.writeString(uid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Typist> {
        override fun createFromParcel(parcel: Parcel): Typist {
            // Rebuilds the object by reading three strings in the order name, on, uid, so adding a
            // field means appending it at the same position in both methods.
            return Typist(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Typist?> {
            return arrayOfNulls(size)
        }
    }
}
