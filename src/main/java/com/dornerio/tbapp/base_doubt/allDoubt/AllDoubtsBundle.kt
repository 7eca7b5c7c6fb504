/*
 * Parcelable holder for four strings (product id, page type, entity type, type), so they can
 * travel inside a Bundle or Intent.
 */
package com.dornerio.tbapp.base_doubt.allDoubt

import android.os.Parcel
import android.os.Parcelable

data class AllDoubtsBundle(
    val productId: String,
    val pageType: String,
    val entityType: String,
    val type: String
): Parcelable{
    /**
     * Reads the strings in the same order writeToParcel writes them; any null read throws at the
     * !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * This write order is the layout the parcel constructor depends on, so changing one side alone
     * swaps fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(pageType)
        parcel.writeString(entityType)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllDoubtsBundle> {
        override fun createFromParcel(parcel: Parcel): AllDoubtsBundle {
            return AllDoubtsBundle(parcel)
        }

        override fun newArray(size: Int): Array<AllDoubtsBundle?> {
            return arrayOfNulls(size)
        }
    }
}
