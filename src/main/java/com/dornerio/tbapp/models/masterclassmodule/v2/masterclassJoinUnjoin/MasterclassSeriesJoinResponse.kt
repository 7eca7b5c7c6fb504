/*
 * Holds a reply with a time string, a message and a success flag, and writes them to a Parcel as
 * two strings then an int that CREATOR reads back in that same order.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassJoinUnjoin

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MasterclassSeriesJoinResponse(
    val curTime: String,
    val message: String,
    val success: Boolean
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(curTime)
        parcel.writeString(message)
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterclassSeriesJoinResponse> {
        override fun createFromParcel(parcel: Parcel): MasterclassSeriesJoinResponse {
            return MasterclassSeriesJoinResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MasterclassSeriesJoinResponse?> {
            return arrayOfNulls(size)
        }
    }

}
