/*
 * Groups a list of QuickLink entries with an _id and a type string. It parcels them as the id,
 * then the entry count, then each entry, then the type.
 */
package com.dornerio.tbapp.models.dashboard.hamburger

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Options(val _id: String,val options: List<QuickLink>,val type: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        // The count written here tells createFromParcel how many QuickLink entries to read. An
        // empty list writes 0, and the read loop then runs zero times.
        parcel.writeInt(options.size)
        options.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Options> {
        override fun createFromParcel(parcel: Parcel): Options {
            return Options(
                parcel.readString()!!,
                mutableListOf<QuickLink>().apply {
                    // Each entry is read by QuickLink.CREATOR at the current parcel position, so
                    // the entries must come right after the count and before type.
                    repeat(parcel.readInt()){
                        add(
                            QuickLink.CREATOR.createFromParcel(parcel)
                        )
                    }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Options?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Options> = Creator()
    }
}
