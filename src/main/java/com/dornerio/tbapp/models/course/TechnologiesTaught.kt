/*
 * Parcelable model of a title with a list of Details, flattened into a Parcel by hand and rebuilt
 * by CREATOR.
 */
package com.dornerio.tbapp.models.course

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TechnologiesTaught(
    val title: String? = "",
    val details: List<Details>
): Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        // The count goes before the items so the reader knows how many Details to read, and the
        // write order must match createFromParcel exactly.
        out.writeInt(details.size)
        details.forEach {
            it.writeToParcel(out,flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<TechnologiesTaught> {
        override fun createFromParcel(parcel: Parcel): TechnologiesTaught {

            val title= parcel.readString()
            val list = mutableListOf<Details>()
            val size = parcel.readInt()
            // Reads exactly size Details in the order they were written, and a size of zero gives
            // an empty list.
            repeat(size){
                list.add(Details.CREATOR.createFromParcel(parcel))
            }

            return TechnologiesTaught(title, list)
        }

        override fun newArray(size: Int): Array<TechnologiesTaught?> {
            return arrayOfNulls(size)
        }
    }


}
