/*
 * Holds the pitch and series images, the pitchCids string list and a thumbnail for a series, and
 * makes them Parcelable. writeToParcel writes the four fields in declaration order. The Parcel
 * constructor reads them back in that same order through CREATOR.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassSeries.masterclassSeriesItem

import android.os.Parcel
import android.os.Parcelable

data class MasterclassSeriesMarketingDetails(
        val pitchImage : String,
        val seriesImage : String?,
        val pitchCids:List<String>?,
        val thumb:String?
) : Parcelable {
        /**
         * pitchImage is non-null, so its read is asserted with !!. A parcel holding a null string
         * in that slot would throw a NullPointerException here.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(pitchImage)
                parcel.writeString(seriesImage)
                // writeStringList records a null list itself and createStringArrayList returns
                // null for it, so this field needs no separate presence flag.
                parcel.writeStringList(pitchCids)
                parcel.writeString(thumb)
        }

        override fun describeContents(): Int {
                return 0
        }

        class Creator : Parcelable.Creator<MasterclassSeriesMarketingDetails> {
                override fun createFromParcel(parcel: Parcel): MasterclassSeriesMarketingDetails {
                        return MasterclassSeriesMarketingDetails(parcel)
                }

                override fun newArray(size: Int): Array<MasterclassSeriesMarketingDetails?> {
                        return arrayOfNulls(size)
                }
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<MasterclassSeriesMarketingDetails> = Creator()
        }
}
