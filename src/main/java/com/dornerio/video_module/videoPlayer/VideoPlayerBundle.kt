/*
 * Holds four strings describing a video source and carries them across a Parcel in a fixed order:
 * url, hostingMedium, m3u8, ytid. The getters return nullable types, although the fields are typed
 * as non-null. equals and hashCode use all four fields, so bundles with the same strings match as
 * map keys and in set lookups.
 */
package com.dornerio.video_module.videoPlayer

import android.os.Parcel
import android.os.Parcelable

class VideoPlayerBundle(
    private var url: String,
    private var hostingMedium: String,
    private var m3u8: String,
    private var ytid: String
) :
    Parcelable {
    /**
     * Reads must follow the order of writeToParcel. A null string read from the parcel fails the
     * !! check and throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(hostingMedium)
        parcel.writeString(m3u8)
        parcel.writeString(ytid)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "VideoPlayerBundle(url=$url, hostingMedium=$hostingMedium, m3u8=$m3u8, ytid=$ytid)"
    }

    companion object CREATOR : Parcelable.Creator<VideoPlayerBundle> {
        override fun createFromParcel(parcel: Parcel): VideoPlayerBundle {
            return VideoPlayerBundle(parcel)
        }

        override fun newArray(size: Int): Array<VideoPlayerBundle?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Declared as String? even though url is never null, so callers must handle null that cannot
     * occur.
     */
    fun getUrl(): String? {
        return url
    }

    fun getHosting(): String? {
        return hostingMedium
    }

    fun getM3U8(): String? {
        return m3u8
    }

    fun getVideoId(): String? {
        return ytid
    }

    /**
     * Returns true at once on identity, then compares the fields in declaration order and returns
     * false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            if (other !is VideoPlayerBundle) {
                false
            } else {
                if (this.url != other.url) {
                    false
                } else if (this.hostingMedium != other.hostingMedium) {
                    false
                } else if (this.m3u8 != other.m3u8) {
                    false
                } else {
                    this.ytid == other.ytid
                }
            }
        }
    }

    /**
     * Combines the same four fields that equals compares, with a multiplier of 31, so equal
     * bundles hash equally. Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result: Int = url.hashCode()
        result = 31 * result + hostingMedium.hashCode()
        result = 31 * result + m3u8.hashCode()
        result = 31 * result + ytid.hashCode()
        return result
    }
}
