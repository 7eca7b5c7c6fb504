/*
 * Parcels a proof entry by hand: its id, count, images, type and an optional curriculum. Fields
 * are written and read in one fixed order, so any new field must be added at the same position on
 * both sides.
 */
package com.dornerio.tbapp.models.velviRa

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class SelectionProof(
    val _id: String,
    val count: Int,
    val images: List<String>,
    val type: String,
    var selectionCurriculum: Curriculum? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(_id)
            writeInt(count)
            writeStringList(images)
            writeString(type)
            // A 0 or 1 flag tells the reader whether curriculum data follows.
            if (selectionCurriculum == null) {
                writeInt(0)
            } else {
                writeInt(1)
                selectionCurriculum?.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SelectionProof> {
        /**
         * The !! reads hold because _id, images and type are non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): SelectionProof = SelectionProof(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else Curriculum.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<SelectionProof?> = arrayOfNulls(size)
    }
}
