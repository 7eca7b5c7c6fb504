/*
 * Pairs the class progress record, which Gson reads from the JSON key class, with a module count,
 * and writes both to a Parcel so that ClassProgress can nest this object.
 */
package com.dornerio.tbapp.models.ixbeVex.modulesList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClassProgressData(
        @SerializedName("class") val classes: ClassProgressClasses?,
        val moduleCount: Int
) : Parcelable {
    /**
     * Reads the nested record first and the count second, matching writeToParcel, so reordering
     * only one side would corrupt the count.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ClassProgressClasses::class.java.classLoader),
            parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(classes, flags)
        parcel.writeInt(moduleCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassProgressData> {
        override fun createFromParcel(parcel: Parcel): ClassProgressData {
            return ClassProgressData(parcel)
        }

        override fun newArray(size: Int): Array<ClassProgressData?> {
            return arrayOfNulls(size)
        }
    }

}
