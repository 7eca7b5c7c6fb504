/*
 * Holds per-category item counts for a subject, filled by Gson through the SerializedName keys and
 * Parcelable so it can pass between Android components. DoubtClass and LiveClass are written as
 * plain ints, while each nullable count is written as a presence flag followed by its value only
 * when present. The private Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, and CREATOR is what SubjectFilter uses to rebuild the nested count.
 */
package com.dornerio.tbapp.models.selvoLia.subjectFilter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Count(
        @SerializedName("Doubt Class")
        val DoubtClass: Int,
        @SerializedName("Live Class")
        val LiveClass: Int,
        @SerializedName("Notes")
        val Notes: Int?,
        @SerializedName("Test")
        val Test: Int?,
        @SerializedName("Video")
        val Video: Int?,
        @SerializedName("Practice")
        val Practice: Int?,
        @SerializedName("Quiz")
        val Quiz: Int?
) : Parcelable {
    /**
     * Reads the two required counts first, then for each nullable count reads a flag: a 0 flag
     * yields null without reading further, and any other flag reads the next int as the value.
     */
    private constructor(source: Parcel) : this(
            source.readInt(),
            source.readInt(),
            source.readInt().let {
                if (it == 0) null
                else source.readInt()
            },
            source.readInt().let {
                if (it == 0) null
                else source.readInt()
            },
            source.readInt().let {
                if (it == 0) null
                else source.readInt()
            },
            source.readInt().let {
                if (it == 0) null
                else source.readInt()
            },
            source.readInt().let {
                if (it == 0) null
                else source.readInt()
            }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(DoubtClass)
            writeInt(LiveClass)
            // Presence-flag encoding: Notes = 5 writes 1 then 5, while Notes = null writes only 0,
            // so a real count of 0 stays distinct from null.
            if (this@Count.Notes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@Count.Notes)
            }
            if (this@Count.Test == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@Count.Test)
            }
            if (this@Count.Video == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@Count.Video)
            }
            if (this@Count.Practice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@Count.Practice)
            }
            if (this@Count.Quiz == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(this@Count.Quiz)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Count> = object : Parcelable.Creator<Count> {
            override fun createFromParcel(source: Parcel): Count = Count(source)
            override fun newArray(size: Int): Array<Count?> = arrayOfNulls(size)
        }
    }
}
