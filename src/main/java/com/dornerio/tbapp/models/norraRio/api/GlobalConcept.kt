package com.dornerio.tbapp.models.norraRio.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Where a saved question, lesson or note sits in the syllabus: its subject ("s"), its chapter ("st"),
 * its topics ("st1" to "st4") and its target ("t").
 */
@Keep
data class GlobalConcept(
    @SerializedName("s")
    val subject: S?,
    @SerializedName("st")
    val chapter: St?,
    @SerializedName("st1")
    val st1: St1?,
    @SerializedName("st2")
    val st2: St2?,
    @SerializedName("st3")
    val st3: St3?,
    @SerializedName("st4")
    val st4: St4?,
    @SerializedName("t")
    val t: T?
) : Parcelable {

    // Each part is written as a presence flag followed by its own fields.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        for (part in listOf(subject, chapter, st1, st2, st3, st4, t)) {
            if (part == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                part.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalConcept> {
        override fun createFromParcel(parcel: Parcel): GlobalConcept {
            return GlobalConcept(
                if (parcel.readInt() == 1) S.createFromParcel(parcel) else null,
                if (parcel.readInt() == 1) St.createFromParcel(parcel) else null,
                if (parcel.readInt() == 1) St1.createFromParcel(parcel) else null,
                if (parcel.readInt() == 1) St2.createFromParcel(parcel) else null,
                if (parcel.readInt() == 1) St3.createFromParcel(parcel) else null,
                if (parcel.readInt() == 1) St4.createFromParcel(parcel) else null,
                if (parcel.readInt() == 1) T.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<GlobalConcept?> {
            return arrayOfNulls(size)
        }
    }
}
