/*
 * Carries a course id, a coupon code, screen and module strings, and five boolean flags. It writes
 * these to an Android Parcel and reads them back by hand. writeToParcel and createFromParcel must
 * use the same field order.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * isDeeplink is the only parameter without a default, so every caller must pass it.
 */
@Keep
data class VelviRaStartParams(
    val courseId: String = "",
    val isDeeplink: Boolean,
    val couponCode: String = "",
    val isSkilledCourse: Boolean = false,
    val fromScreen: String = "",
    val moduleId: String = "",
    val moduleType: String = "",
    val isDemoDeepLink: Boolean = false,
    val isLiveClassDeeplink: Boolean = false,
    val isLessonDeeplink: Boolean = false
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are stored as 1 or 0. The write order is the layout that createFromParcel reads
     * back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(courseId)
        out.writeInt(if (isDeeplink) 1 else 0)
        out.writeString(couponCode)
        out.writeInt(if (isSkilledCourse) 1 else 0)
        out.writeString(fromScreen)
        out.writeString(moduleId)
        out.writeString(moduleType)
        out.writeInt(if (isDemoDeepLink) 1 else 0)
        out.writeInt(if (isLiveClassDeeplink) 1 else 0)
        out.writeInt(if (isLessonDeeplink) 1 else 0)
    }

    class Creator : Parcelable.Creator<VelviRaStartParams> {
        override fun createFromParcel(parcel: Parcel): VelviRaStartParams {
            // Reads values by position in the order they were written. For example, the second
            // readInt becomes isSkilledCourse. The !! throws if a string reads back as null.
            return VelviRaStartParams(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<VelviRaStartParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VelviRaStartParams> = Creator()
    }
}
