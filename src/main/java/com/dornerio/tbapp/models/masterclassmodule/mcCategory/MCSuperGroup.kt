/*
 * Holds one super group, filled by Gson from the JSON keys in its annotations, and lets it travel
 * through an Android Parcel. writeToParcel writes id, name, seriesCount and hasOngoing in that
 * order, and CREATOR reads them back in the same order, so the two sides must change together.
 */
package com.dornerio.tbapp.models.masterclassmodule.mcCategory

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class MCSuperGroup(
    @SerializedName("_id")
    val id: String,
    @SerializedName("title")
    var name: String,
    @SerializedName("seriesCount")
    var seriesCount: Int,
    @SerializedName("hasOngoing")
    var hasOngoing: Boolean = true
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(name)
        writeInt(seriesCount)
        // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        writeInt(if (hasOngoing) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MCSuperGroup> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {

                MCSuperGroup(
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MCSuperGroup>(size)
        }
    }
}
