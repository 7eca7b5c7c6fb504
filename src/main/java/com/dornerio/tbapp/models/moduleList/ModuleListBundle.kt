/*
 * Packs the values a module list needs into one Parcelable so they can pass through an Android
 * Parcel. writeToParcel writes every field in declared order, and Creator.createFromParcel reads
 * them back by position in that same order. Adding, removing or reordering a field means changing
 * both methods together, or later values are read from the wrong slots.
 */
package com.dornerio.tbapp.models.moduleList

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dornerio.tbapp.models.course.Product

@Keep
data class ModuleListBundle(
    val productName: String?,
    val courseId: String?,
    var sectionId: String?,
    val isSelfPacedCourse: Boolean,
    val isPurchased: Boolean,
    val cost: Int,
    val product: Product?,
    var sectionName: String? = "",
    var isCourseUnenrolled: Boolean = false,
    val moduleId: String? = "",
    val isFromCourseSearch: Boolean = false,
    var isSkillCourse: Boolean = false,
    var isMivoRa: Boolean = false,
    var isDalteVia: Boolean = false,
    var goalId: String = "",
    var goalTitle: String = "",
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productName)
        out.writeString(courseId)
        out.writeString(sectionId)
        // Booleans are stored as Int, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        out.writeInt(if (isSelfPacedCourse) 1 else 0)
        out.writeInt(if (isPurchased) 1 else 0)
        out.writeInt(cost)
        // The nested Product is read back with this class's class loader.
        out.writeParcelable(product, flags)
        out.writeString(sectionName)
        out.writeInt(if (isCourseUnenrolled) 1 else 0)
        out.writeString(moduleId)
        out.writeInt(if (isFromCourseSearch) 1 else 0)
        out.writeInt(if (isSkillCourse) 1 else 0)
        out.writeInt(if (isMivoRa) 1 else 0)
        out.writeInt(if (isDalteVia) 1 else 0)
        // goalId and goalTitle are non-null and are always written as strings, so createFromParcel
        // can assert non-null when it reads them.
        out.writeString(goalId)
        out.writeString(goalTitle)
    }

    class Creator : Parcelable.Creator<ModuleListBundle> {
        override fun createFromParcel(parcel: Parcel) = ModuleListBundle(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readParcelable(ModuleListBundle::class.java.classLoader),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ModuleListBundle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field on the class, which is where Android looks for it
         * when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ModuleListBundle> = Creator()
    }
}
