/*
 * Gson reads the hint text from the value key. The Parcelable methods write and read that one
 * string so the hint can be passed between Android components.
 */
package com.dornerio.tbapp.models.norraRio.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The hint of a saved question.
 */
@Keep
data class Hint(
    @SerializedName("value")
    val value: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null hint text is read back as null.
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Hint> {
        override fun createFromParcel(parcel: Parcel): Hint {
            return Hint(parcel.readString())
        }

        override fun newArray(size: Int): Array<Hint?> {
            return arrayOfNulls(size)
        }
    }
}
