/*
 * Carries a search term, result type, screen type and target id as a Parcelable, so the four
 * nullable strings can travel inside fragment arguments and be rebuilt on the other side.
 */
package com.dornerio.tbapp.search.tabLayout.searchTab

import android.os.Parcel
import android.os.Parcelable

data class SearchesCategoryBundle(
    val term: String?,
    val type: String?,
    val searchScreenType: String?,
    val targetId: String?
) : Parcelable {
    /**
     * Reads the four strings in the same order writeToParcel writes them, so changing one order
     * without the other swaps fields silently.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(term)
        parcel.writeString(type)
        parcel.writeString(searchScreenType)
        parcel.writeString(targetId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchesCategoryBundle> {
        override fun createFromParcel(parcel: Parcel): SearchesCategoryBundle {
            return SearchesCategoryBundle(parcel)
        }

        override fun newArray(size: Int): Array<SearchesCategoryBundle?> {
            return arrayOfNulls(size)
        }
    }
}
