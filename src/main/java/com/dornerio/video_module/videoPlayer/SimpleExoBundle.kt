/*
 * Holds the ids and icon and picture-in-picture flags for a video screen, and moves them through
 * an Android Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them: four strings, the optional attributes object, then five booleans stored as ints. CREATOR
 * connects the two for the Parcel and Bundle APIs.
 */
package com.dornerio.video_module.videoPlayer

import android.os.Parcel
import android.os.Parcelable

import com.dornerio.tbapp.analytics.analytics_events.attributes.CourseVideoScreenAttributes

data class SimpleExoBundle(
    val parentId: String,
    val parentType: String,
    val lessonId: String,
    val videoId: String,
    val playerEvent: CourseVideoScreenAttributes? = null,
    var fullScreenIcon: Boolean = true,
    var reportIcon: Boolean = true,
    var settingsIcon: Boolean = true,
    var handleInPiP: Boolean = false,
    var isInPIP: Boolean = false
) : Parcelable {

    /**
     * A null in any of the four string slots fails the !! check and throws. A boolean decodes as
     * true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(SimpleExoBundle::class.java.classLoader),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(parentId)
        parcel.writeString(parentType)
        parcel.writeString(lessonId)
        parcel.writeString(videoId)
        // When playerEvent is null, a null is written here, and readParcelable returns it as null
        // on the way back.
        parcel.writeParcelable(playerEvent, flags)
        parcel.writeInt(if (fullScreenIcon) 1 else 0)
        parcel.writeInt(if (reportIcon) 1 else 0)
        parcel.writeInt(if (settingsIcon) 1 else 0)
        parcel.writeInt(if (handleInPiP) 1 else 0)
        parcel.writeInt(if (isInPIP) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleExoBundle> {
        override fun createFromParcel(parcel: Parcel): SimpleExoBundle {
            return SimpleExoBundle(parcel)
        }

        override fun newArray(size: Int): Array<SimpleExoBundle?> {
            return arrayOfNulls(size)
        }
    }
}
