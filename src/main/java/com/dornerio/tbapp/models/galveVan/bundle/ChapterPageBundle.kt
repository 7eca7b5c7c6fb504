/*
 * Carries chapter page parameters, including an optional single-screen number, between Android
 * components through a Parcel. writeToParcel flattens the nine fields in a fixed order, and the
 * Parcel constructor, called through CREATOR, reads them back in that same order. The nullable
 * singleScreen takes one or two ints depending on a presence flag, so any mismatch would shift
 * every later field.
 */
package com.dornerio.tbapp.models.galveVan.bundle

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ChapterPageBundle(
    var chapterId: String = "",
    var subjectId: String = "",
    var defaultScreen: String = "practice",
    var singleScreen: Int? = null,
    var isSuper: Boolean = false,
    var type: String = "",
    var examName: String = "",
    var goalId: String = "",
    var goalTitle: String = ""
) : Parcelable {
    /**
     * Reads fields positionally, so this order must match writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // a presence flag precedes the optional value
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapterId)
        parcel.writeString(subjectId)
        parcel.writeString(defaultScreen)
        // A local copy lets the null check smart-cast the mutable property.
        val singleScreen = singleScreen
        // For example, null writes just 0, while 2 writes 1 then 2.
        if (singleScreen == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(singleScreen)
        }
        parcel.writeInt(if (isSuper) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(examName)
        parcel.writeString(goalId)
        parcel.writeString(goalTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChapterPageBundle> {
        override fun createFromParcel(parcel: Parcel): ChapterPageBundle {
            return ChapterPageBundle(parcel)
        }

        override fun newArray(size: Int): Array<ChapterPageBundle?> {
            return arrayOfNulls(size)
        }
    }
}
