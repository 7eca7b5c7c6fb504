/*
 * Gson reads the moderation reason from JSON. The Parcelable methods write and read that single
 * string so the reason can be passed between Android components.
 */
package com.dornerio.tbapp.models.misc

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Moderation details of a doubt: why it was held or removed.
 */
@Keep
data class ModInfo(
    @SerializedName("reason")
    val reason: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null reason is written as null and read back as null.
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModInfo> {
        override fun createFromParcel(parcel: Parcel): ModInfo {
            return ModInfo(parcel.readString())
        }

        override fun newArray(size: Int): Array<ModInfo?> {
            return arrayOfNulls(size)
        }
    }
}
