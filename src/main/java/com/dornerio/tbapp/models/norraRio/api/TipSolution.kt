/*
 * Holds three nullable strings that Gson fills from the concept, merged and trick keys. They
 * travel through a Parcel in the order they are declared.
 */
package com.dornerio.tbapp.models.norraRio.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TipSolution(
    @SerializedName("concept")
    val concept: String?,
    @SerializedName("merged")
    val merged: String?,
    @SerializedName("trick")
    val trick: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(concept)
        parcel.writeString(merged)
        parcel.writeString(trick)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TipSolution> {
        override fun createFromParcel(parcel: Parcel): TipSolution {
            // The reads are positional: the first string becomes concept, the second merged and
            // the third trick, mirroring writeToParcel.
            return TipSolution(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TipSolution?> {
            return arrayOfNulls(size)
        }
    }
}
