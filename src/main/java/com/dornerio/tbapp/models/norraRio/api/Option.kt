/*
 * Holds a prompt and value pair that Gson maps from the "prompt" and "value" JSON keys. It is
 * Parcelable so Android components can pass it along.
 */
package com.dornerio.tbapp.models.norraRio.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Option(@SerializedName("prompt")
                  val prompt: String?,
                  @SerializedName("value")
                  val value: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prompt)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            // Reads the two strings in the order writeToParcel wrote them, so the first one
            // becomes prompt. Null strings come back as null.
            return Option(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }
}
