/*
 * Describes one announcement and makes it Parcelable, so the constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.dornerio.tbapp.models.tb_super.postPurchase

import android.os.Parcel
import android.os.Parcelable

data class AnnouncementItem(
        val id: String,
        val number: Int,
        val msg: String,
        val date: String,
        val goalId: String = "",
        val goalTitle: String = ""
): Parcelable{
    /**
     * Every string is asserted non-null, so a parcel lacking any of them throws. The goalId and
     * goalTitle defaults apply only to direct construction, because both are always read from the
     * parcel here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(number)
        parcel.writeString(msg)
        parcel.writeString(date)
        parcel.writeString(goalId)
        parcel.writeString(goalTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnnouncementItem> {
        override fun createFromParcel(parcel: Parcel): AnnouncementItem {
            return AnnouncementItem(parcel)
        }

        override fun newArray(size: Int): Array<AnnouncementItem?> {
            return arrayOfNulls(size)
        }
    }
}
