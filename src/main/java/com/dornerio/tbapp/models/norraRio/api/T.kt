/*
 * Pairs an id with a title, filled by Gson from the annotated keys and written to a Parcel in
 * field order.
 */
package com.dornerio.tbapp.models.norraRio.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class T(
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

    companion object CREATOR : Parcelable.Creator<T> {
        override fun createFromParcel(parcel: Parcel): T {
            // The two reads must match writeToParcel, id first and then title, and either value
            // may be null.
            return T(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<T?> {
            return arrayOfNulls(size)
        }
    }
}
