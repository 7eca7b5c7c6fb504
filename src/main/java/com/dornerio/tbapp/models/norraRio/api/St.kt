/*
 * Carries an id and title that Gson maps from the annotated JSON keys, and that can be sent
 * through a Parcel.
 */
package com.dornerio.tbapp.models.norraRio.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class St(
    @SerializedName("id")
    val id: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<St> {
        override fun createFromParcel(parcel: Parcel): St {
            // Reads id and then title, the same order writeToParcel wrote them; swapping either
            // side would put each value in the other field.
            return St(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<St?> {
            return arrayOfNulls(size)
        }
    }
}
