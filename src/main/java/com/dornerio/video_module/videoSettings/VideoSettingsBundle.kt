/*
 * Carries the settings sheet's state, which is whether each row is hidden, the current speed and
 * the current quality, through fragment arguments as a Parcelable. The hide flags are private and
 * readable only through isSpeedHidden and isQualityHidden. writeToParcel and the Parcel
 * constructor must keep the same field order.
 */
package com.dornerio.video_module.videoSettings

import android.os.Parcel
import android.os.Parcelable

class VideoSettingsBundle(
    private val hideSpeedControl: Boolean,
    val playbackSpeed: Float,
    val quality: Int,
    private val hideQualityControl: Boolean,
) : Parcelable {

    val isSpeedHidden: Boolean
        get() = hideSpeedControl


    val isQualityHidden: Boolean
        get() = hideQualityControl

    /**
     * The write order is a speed flag byte, a float speed, an int quality, then a quality flag
     * byte. The constructor below reads them in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (hideSpeedControl) 1 else 0)
        parcel.writeFloat(playbackSpeed)
        parcel.writeInt(quality)
        parcel.writeByte(if (hideQualityControl) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        hideSpeedControl = parcel.readByte() != 0.toByte(),
        playbackSpeed = parcel.readFloat(),
        quality = parcel.readInt(),
        hideQualityControl = parcel.readByte() != 0.toByte()
    )

    /**
     * A companion object named CREATOR gives the class the static CREATOR field that getParcelable
     * uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<VideoSettingsBundle> {
        override fun createFromParcel(parcel: Parcel): VideoSettingsBundle {
            return VideoSettingsBundle(parcel)
        }

        override fun newArray(size: Int): Array<VideoSettingsBundle?> {
            return arrayOfNulls(size)
        }
    }
}
