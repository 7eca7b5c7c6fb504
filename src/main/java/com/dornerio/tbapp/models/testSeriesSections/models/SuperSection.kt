/*
 * Super section model parsed by Gson and passed between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must write and read in the same order: id, name, then
 * the pro flag. sections sits outside the constructor, so it is never parcelled and comes back as
 * an empty list.
 */
package com.dornerio.tbapp.models.testSeriesSections.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuperSection(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("isPro")
    val isPro: Boolean? = false,
) : Parcelable {
    var sections: List<Section> = ArrayList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(id)
        out.writeString(name)
        // A 0 marker means null; otherwise a 1 is followed by the flag, so true writes 1,1 and
        // false writes 1,0.
        if (isPro == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPro == true) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<SuperSection> {
        override fun createFromParcel(parcel: Parcel): SuperSection {
            return SuperSection(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SuperSection?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperSection> = Creator()
    }
}
