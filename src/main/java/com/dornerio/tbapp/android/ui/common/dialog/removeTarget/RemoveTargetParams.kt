/*
 * A Parcelable carrier of the five strings the remove dialog reads from its arguments: the target
 * id, the exam, the category, the module and the screen. The class writes its fields by hand, and
 * ParamsCreator rebuilds it by reading the same fields back.
 */
package com.dornerio.tbapp.android.ui.common.dialog.removeTarget

import android.os.Parcel
import android.os.Parcelable

data class RemoveTargetParams(
    val targetId: String,
    val exam: String,
    val categoryName: String,
    val module: String,
    val screen: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoveTargetParams> = ParamsCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Write order must match the read order in createFromParcel, because the fields carry no keys.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(targetId)
        out.writeString(exam)
        out.writeString(categoryName)
        out.writeString(module)
        out.writeString(screen)
    }

    class ParamsCreator : Parcelable.Creator<RemoveTargetParams> {
        /**
         * Reads in write order; the !! assertions hold because every field is a non-null String
         * when written.
         */
        override fun createFromParcel(parcel: Parcel): RemoveTargetParams {
            return RemoveTargetParams(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<RemoveTargetParams?> {
            return arrayOfNulls(size)
        }
    }
}
