/*
 * Parcelable pair of image and title strings, written and read by hand in a fixed order.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WhatWillYouGet(
    val image: String = "",
    val title: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WhatWillYouGet> {
            override fun createFromParcel(source: Parcel): WhatWillYouGet {
                // Reads image, then title, in the order writeToParcel wrote them; a null string at
                // either position makes !! throw.
                return WhatWillYouGet(
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<out WhatWillYouGet?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Must keep the same field order as createFromParcel, or image and title swap on the reading
     * side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(image)
        writeString(title)
    }
}
