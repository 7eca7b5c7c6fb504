/*
 * Carries the details of a started video and lets them pass between Android components as a
 * Parcelable. writeToParcel writes the fields in declaration order. CREATOR.createFromParcel must
 * read them back in exactly that order, because a Parcel stores no field names.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VideoStartAttributes(
    val videoName: String,
    val videoId: String,
    val videoType: String,
    var videoDuration: Long?,
    val screen: String,
    val targetId: String,
    val target: String,
    val module: String,
    val category: String = "Free Video",
    val position: Int = 0
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoName)
        out.writeString(videoId)
        out.writeString(videoType)
        // A leading flag marks whether the nullable duration follows
        val videoDuration = this.videoDuration
        // A flag tells the reader whether a long follows. For example, a null duration writes only
        // 0, while a duration of 90 writes 1 and then 90.
        if (videoDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(videoDuration)
        }
        out.writeString(screen)
        out.writeString(targetId)
        out.writeString(target)
        out.writeString(module)
        out.writeString(category)
        out.writeInt(position)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoStartAttributes> {
        override fun createFromParcel(parcel: Parcel): VideoStartAttributes {
            // Each string read is asserted non-null. The writer only writes non-null properties,
            // so a parcel laid out differently throws here.
            return VideoStartAttributes(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VideoStartAttributes?> {
            return arrayOfNulls(size)
        }
    }
}
