/*
 * Holds a DRM video's license URL, manifest URL and expiry as strings, and lets them pass between
 * Android components as a Parcelable.
 */
package com.dornerio.tbapp.models.stateHandling.course.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DrmVodObject(
    val licenseUrl: String = "",
    val manifestUrl: String = "",
    val expiry: String = ""
) : Parcelable{
    /**
     * Writes the three strings in a fixed order, and createFromParcel reads them back in that same
     * order, so the two methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(licenseUrl)
        dest.writeString(manifestUrl)
        dest.writeString(expiry)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrmVodObject> {
        override fun createFromParcel(parcel: Parcel): DrmVodObject {
            return DrmVodObject(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DrmVodObject?> {
            return arrayOfNulls(size)
        }
    }
}
