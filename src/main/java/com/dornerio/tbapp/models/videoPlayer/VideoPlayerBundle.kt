/*
 * Carries a video's url, hosting medium, m3u8 and ytid through a Parcel as four strings.
 */
package com.dornerio.tbapp.models.videoPlayer

import android.os.Parcel
import android.os.Parcelable

data class VideoPlayerBundle(
    var url : String,
    var hostingMedium: String,
    var m3u8: String = "",
    var ytid: String
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, because parcel strings carry
     * no names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(hostingMedium)
        out.writeString(m3u8)
        out.writeString(ytid)
    }

    class Creator : Parcelable.Creator<VideoPlayerBundle> {
        /**
         * Each non-null assertion throws if the parcel yields a null string.
         */
        override fun createFromParcel(parcel: Parcel): VideoPlayerBundle {
            return VideoPlayerBundle(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VideoPlayerBundle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoPlayerBundle> = Creator()
    }

}
