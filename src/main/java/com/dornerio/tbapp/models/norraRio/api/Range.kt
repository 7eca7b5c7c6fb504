/*
 * Holds the end and start strings of a range that Gson maps from JSON. It is Parcelable so Android
 * components can pass it along.
 */
package com.dornerio.tbapp.models.norraRio.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Range(@SerializedName("end")
                 val end: String?,
                 @SerializedName("start")
                 val start: String?) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(end)
        parcel.writeString(start)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Range> {
        override fun createFromParcel(parcel: Parcel): Range {
            // The parcel holds end before start, which matches the constructor's parameter order.
            // Swapping either side would swap the two values.
            return Range(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Range?> {
            return arrayOfNulls(size)
        }
    }
}
