/*
 * Holds an optional duration and five nullable strings that Gson fills from the annotated keys.
 * writeToParcel emits a presence flag, then the duration if there is one, then the five strings,
 * and createFromParcel reads them back in exactly that order.
 */
package com.dornerio.tbapp.models.norraRio.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Tip(
    @SerializedName("duration")
    val duration: Long?,
    @SerializedName("hostingMedium")
    val hostingMedium: String?,
    @SerializedName("m3u8")
    val m3u8: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("videoId")
    val videoId: String?,
    @SerializedName("ytid")
    val ytid: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flag marks whether the nullable duration follows
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            // For example, a duration of 90 is written as the int 1 followed by the long 90, while
            // null writes only 0 and no long.
            parcel.writeInt(1)
            parcel.writeLong(duration)
        }
        parcel.writeString(hostingMedium)
        parcel.writeString(m3u8)
        parcel.writeString(url)
        parcel.writeString(videoId)
        parcel.writeString(ytid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tip> {
        override fun createFromParcel(parcel: Parcel): Tip {
            // The flag is read first, and a 0 yields null without reading a long, so the strings
            // that follow stay aligned with what was written.
            return Tip(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Tip?> {
            return arrayOfNulls(size)
        }
    }
}
