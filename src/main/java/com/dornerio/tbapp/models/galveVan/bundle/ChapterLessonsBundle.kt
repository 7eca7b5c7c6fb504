/*
 * Carries chapter lesson parameters between Android components by flattening its eight fields into
 * a Parcel and rebuilding them. writeToParcel writes seven strings and one int flag, and the
 * Parcel constructor, reached through CREATOR.createFromParcel, reads them back by position, so
 * the two must keep the same field order.
 */
package com.dornerio.tbapp.models.galveVan.bundle

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ChapterLessonsBundle(
    var subjectId: String = "",
    var chapterId: String = "",
    var type: String = "",
    var examName: String = "",
    var goalId: String = "",
    var goalTitle: String = "",
    var isSuper: Boolean = false,
    var screen : String = "",
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel wrote them; a null string here throws
     * because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subjectId)
        parcel.writeString(chapterId)
        parcel.writeString(type)
        parcel.writeString(examName)
        parcel.writeString(goalId)
        parcel.writeString(goalTitle)
        // Booleans travel as 1 or 0, and the constructor treats any nonzero int as true.
        parcel.writeInt(if (isSuper) 1 else 0)
        parcel.writeString(screen)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChapterLessonsBundle> {
        override fun createFromParcel(parcel: Parcel): ChapterLessonsBundle {
            return ChapterLessonsBundle(parcel)
        }

        override fun newArray(size: Int): Array<ChapterLessonsBundle?> {
            return arrayOfNulls(size)
        }
    }
}
