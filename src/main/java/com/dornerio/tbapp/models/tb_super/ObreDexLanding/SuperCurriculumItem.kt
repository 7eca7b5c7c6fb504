/*
 * Holds an optional list of CurrPdf entries and an optional Int type tag, and makes them
 * Parcelable by hand. writeToParcel writes each nullable field as a presence flag followed by its
 * data, and the private constructor reads them back in exactly that order, so the two must always
 * change together.
 */
package com.dornerio.tbapp.models.tb_super.ObreDexLanding

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dornerio.tbapp.models.tb_super.goalpage.CurrPdf
import kotlinx.parcelize.parcelableCreator

@Keep
data class SuperCurriculumItem(
    val currPdf: List<CurrPdf>?,
    var type: Int? =null
) : Parcelable {

    companion object {
        /**
         * Candidate values for type; the class itself never checks that type is one of these.
         */
        const val TYPE_CURRICULUM = 1
        const val TYPE_BROCHURE = 2
        const val TYPE_STUDY_PLANNER = 3

        @JvmField
        val CREATOR: Parcelable.Creator<SuperCurriculumItem> = Creator()
    }

    class Creator : Parcelable.Creator<SuperCurriculumItem> {
        override fun createFromParcel(parcel: Parcel) =  SuperCurriculumItem(parcel)

        override fun newArray(size: Int): Array<SuperCurriculumItem?> = arrayOfNulls(size)
    }

    // Each nullable value is preceded by a presence flag; the list also carries its size.
    private constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            (0 until parcel.readInt()).map { parcelableCreator<CurrPdf>().createFromParcel(parcel) }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with (parcel) {
        // A two-item list writes 1, 2, then both items; a null list writes only 0.
        currPdf?.also { writeInt(1); writeInt(it.size); it.forEach { item -> item.writeToParcel(parcel, flags) } } ?: writeInt(0)
        type?.also { writeInt(1); writeInt(it) } ?: writeInt(0)
        // Without this, the elvis expressions would make the body's type Any rather than the Unit
        // the override requires.
        Unit
    }

    override fun describeContents(): Int {
        return 0
    }

}
