/*
 * Carries one question's speed data through an Android Parcel. writeToParcel writes the fields in
 * constructor order, and Creator.createFromParcel reads them back in that same order, so the two
 * must change together. Booleans travel as 0/1 ints, and each nullable Int is written as a
 * presence flag followed by its value.
 */
package com.dornerio.tbapp.models.tests.solutions.speedDialog

import android.os.Parcel
import android.os.Parcelable

data class SpeedDetailsDialogParams(
    val quesNo: String,
    val isCorrect: Boolean,
    val isPartiallyCorrect: Boolean,
    val isWrong: Boolean,
    var isSkipped: Boolean,
    var isOverTime: Boolean,
    var iconToShow: Int?,

    var textToShow: Int?,
    var topperTime: Double,
    var avgTime: Double,
    var yourTime: Double,
    var graphColorToShow: Int?,
    var isTipsAvailable: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpeedDetailsDialogParams> = Creator()
    }

    class Creator : Parcelable.Creator<SpeedDetailsDialogParams> {
        /**
         * Each nullable Int reads a flag first, and a flag of 0 means null with no value
         * following; for example, ints 0,1,5 give iconToShow null and textToShow 5.
         */
        override fun createFromParcel(parcel: Parcel) = SpeedDetailsDialogParams(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<SpeedDetailsDialogParams?> = arrayOfNulls(size)
    }

    /**
     * 0 because none of the fields is a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(quesNo)
            writeInt(if (isCorrect) 1 else 0)
            writeInt(if (isPartiallyCorrect) 1 else 0)
            writeInt(if (isWrong) 1 else 0)
            writeInt(if (isSkipped) 1 else 0)
            writeInt(if (isOverTime) 1 else 0)
            // Writes flag 1 and then the value, or flag 0 alone, to match the reads in
            // createFromParcel.
            if (iconToShow == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(iconToShow!!)
            }
            if (textToShow == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(textToShow!!)
            }
            writeDouble(topperTime)
            writeDouble(avgTime)
            writeDouble(yourTime)
            if (graphColorToShow == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(graphColorToShow!!)
            }
            writeInt(if (isTipsAvailable) 1 else 0)
        }
    }

}
