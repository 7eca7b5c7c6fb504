/*
 * Pairs a video track index with a video height, with defaults of -1 and 0, and makes the pair
 * Parcelable so it can be passed between Android components.
 */
package com.dornerio.tbapp.models.liveVideo

import android.os.Parcel
import android.os.Parcelable

data class VideoTrackGroupFormat(
    var trackIndex: Int = -1,
    var videoHeight: Int = 0
) : Parcelable {
    /**
     * Reads the two ints in the same order that writeToParcel writes them, trackIndex then
     * videoHeight; changing only one of the two orders would swap the values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(trackIndex)
        parcel.writeInt(videoHeight)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoTrackGroupFormat> {
        override fun createFromParcel(parcel: Parcel): VideoTrackGroupFormat {
            return VideoTrackGroupFormat(parcel)
        }

        override fun newArray(size: Int): Array<VideoTrackGroupFormat?> {
            return arrayOfNulls(size)
        }
    }

}
