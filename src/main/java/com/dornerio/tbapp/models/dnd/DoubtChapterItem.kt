/*
 * Holds one chapter's count, id, title and type, read by Gson, plus a local selection flag. It can
 * be shallow-copied or sent through a Parcel. The Parcel constructor must read the fields in the
 * same order that writeToParcel writes them.
 */
package com.dornerio.tbapp.models.dnd

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DoubtChapterItem(
    @SerializedName("count")
    val count: Int? = 0,

    @SerializedName("_id")
    val Id: String = "",

    @SerializedName("title")
    val title: String? = "",

    @SerializedName("type")
    val type: String? = "",

    var isSelected: Boolean = false

    ) : Parcelable, Cloneable {

    /**
     * The first int is a null marker: 0 gives a null count, and otherwise the next int is the
     * count, so 1 then 5 restores count 5.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null count; otherwise 1 is followed by the value
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeString(Id)
        parcel.writeString(title)
        parcel.writeString(type)
        // The selection flag travels as 1 or 0, and any nonzero value is read back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DoubtChapterItem> {
        override fun createFromParcel(parcel: Parcel): DoubtChapterItem {
            return DoubtChapterItem(parcel)
        }

        override fun newArray(size: Int): Array<DoubtChapterItem?> {
            return arrayOfNulls(size)
        }
    }
}
