/*
 * Packs a doubt's identifiers, names and boolean flags into an Android Parcel and rebuilds them
 * from one. writeToParcel writes the fields in declaration order, with strings as strings and
 * booleans as single bytes. The Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in that same order. The var fields can change after construction and are written
 * with whatever values they hold at that moment.
 */
package com.dornerio.tbapp.models.bundles.activities

import android.os.Parcel
import android.os.Parcelable

class DoubtBundle(
    var productId: String? = "",
    var doubtId: String = "",
    val userId: String = "",
    val userName: String? = "",
    val isMyDoubt: Boolean = false,
    val filterId: String? = "",
    val subjectId: String? = "",
    val fromSingleDoubtView: Boolean = false,
    val fromDashboard: Boolean = false,
    var isFromExamScreen: Boolean = false,
    val subjectName: String? = "",
    val fromSimilarDoubt: Boolean = false,
    val showAppBar: Boolean = true,
    val entityType: String? = ""
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, so adding, removing or moving a
     * field on only one side shifts every later read. doubtId and userId are non-null types and
     * are asserted non-null on the way back; the nullable strings pass through unchanged.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()
    )

    /**
     * Android's Parcelable machinery finds this creator through the companion object being named
     * CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<DoubtBundle> {
        override fun createFromParcel(parcel: Parcel): DoubtBundle {
            return DoubtBundle(parcel)
        }

        override fun newArray(size: Int): Array<DoubtBundle?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        parcel.writeString(doubtId)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeByte(if (isMyDoubt) 1 else 0)
        parcel.writeString(filterId)
        parcel.writeString(subjectId)
        parcel.writeByte(if (fromSingleDoubtView) 1 else 0)
        parcel.writeByte(if (fromDashboard) 1 else 0)
        parcel.writeByte(if (isFromExamScreen) 1 else 0)
        parcel.writeString(subjectName)
        parcel.writeByte(if (fromSimilarDoubt) 1 else 0)
        parcel.writeByte(if (showAppBar) 1 else 0)
        parcel.writeString(entityType)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
