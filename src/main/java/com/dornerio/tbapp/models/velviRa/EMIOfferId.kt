package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * The id field is mapped to the "_id" key through SerializedName, so renaming the property keeps the wire
 * key.
 */
@Keep
data class EMIOfferId(
        @SerializedName("_id") val id: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EMIOfferId> {
        override fun createFromParcel(parcel: Parcel): EMIOfferId {
            // Throws on a null string because id is non-null; order must match writeToParcel.
            return EMIOfferId(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EMIOfferId?> {
            return arrayOfNulls(size)
        }
    }
}
