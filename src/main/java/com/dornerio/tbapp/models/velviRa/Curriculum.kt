/*
 * Parcelable record of a curriculum's title, id, name, url and download file name, plus an
 * optional Type. writeToParcel and CREATOR must keep the same field order: five strings, then an
 * int marker and, only when that marker is 1, the enum name.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Curriculum (
    val title: String?,
    val id: String?,
    val name: String?,
    val url: String?,
    var downloadFileName: String?,
    var type: Type? = Type.CURRICULUM
) : Parcelable {
    enum class Type {
        SELECTION_PROOF, CURRICULUM
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Curriculum> {
            // Reads fields in exactly the writeToParcel order, so a type written as CURRICULUM
            // comes back through valueOf("CURRICULUM").
            override fun createFromParcel(parcel: Parcel): Curriculum {
    return Curriculum(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a 0 marker means the type was written as null
        if (parcel.readInt() == 0) null else Type.valueOf(parcel.readString()!!))
        }

            override fun newArray(size: Int): Array<Curriculum?> {
    return arrayOfNulls(size)
        }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(url)
        dest.writeString(downloadFileName)
        // A null type writes only the 0 marker, so no name string follows it.
        type?.let {
            dest.writeInt(1)
            dest.writeString(type?.name)
        } ?:  dest.writeInt(0)
    }

}
