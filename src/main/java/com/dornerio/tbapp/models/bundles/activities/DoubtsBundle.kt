/*
 * Carries an entity id, an entity type and a page index through an Android Parcel. It also holds
 * string and page-index constants. As a data class it also gets equals, hashCode and copy over
 * these three fields.
 */
package com.dornerio.tbapp.models.bundles.activities

import android.os.Parcel
import android.os.Parcelable

data class DoubtsBundle(
    var entityId: String = "",
    var entityType: String = "",
    var doubtPage: Int = 0
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DoubtsBundle> {
            override fun createFromParcel(parcel: Parcel): DoubtsBundle {
                // Reads in the write order string, string, int; the two strings come from non-null
                // fields.
                return DoubtsBundle(parcel.readString()!!, parcel.readString()!!, parcel.readInt())
            }

            override fun newArray(size: Int): Array<DoubtsBundle?> {
                return arrayOfNulls(size)
            }

        }
        const val DOUBT_GLOBAL = "global"
        const val DOUBT_COURSE = "product"
        const val DOUBT_TARGET = "target"
        const val DOUBT_GOAL = "goal"
        /**
         * These page values are 1 and 2, while doubtPage defaults to 0, which matches neither.
         */
        const val DOUBT_MY_DOUBTS_PAGE_INDEX = 1
        const val DOUBT_MY_ANSWERS_PAGE_INDEX = 2
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(entityId)
        out.writeString(entityType)
        out.writeInt(doubtPage)
    }
}
