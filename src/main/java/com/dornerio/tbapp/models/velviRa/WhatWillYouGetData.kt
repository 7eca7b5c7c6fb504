/*
 * Parcelable list of WhatWillYouGet items, written as a count followed by each item's strings and
 * rebuilt in that same order.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WhatWillYouGetData(
    val data: List<WhatWillYouGet> = arrayListOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WhatWillYouGetData> {
            override fun createFromParcel(source: Parcel): WhatWillYouGetData {
                // The leading count sets both the list capacity and how many items are read; a
                // count of 2 consumes four strings.
                val size = source.readInt()
                return WhatWillYouGetData(ArrayList<WhatWillYouGet>(size).apply {
                    (0 until size).forEach {
                        add(WhatWillYouGet.CREATOR.createFromParcel(source))
                    }
                })
            }

            override fun newArray(size: Int): Array<out WhatWillYouGetData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int)= with(dest) {
        // Qualified this points to this list holder, not to the Parcel receiver of with(dest); an
        // empty list writes only the count 0.
        writeInt(this@WhatWillYouGetData.data.size)
        this@WhatWillYouGetData.data.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
