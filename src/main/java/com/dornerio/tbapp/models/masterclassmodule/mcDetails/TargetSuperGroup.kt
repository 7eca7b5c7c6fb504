/*
 * Gson reads an exam category from JSON. The Parcelable methods carry it between Android
 * components, writing the id and then the title.
 */
package com.dornerio.tbapp.models.masterclassmodule.mcDetails

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An exam category a masterclass series is for.
 */
@Keep
data class TargetSuperGroup(
    @SerializedName("_id")
    val _id: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TargetSuperGroup> {
        /**
         * Reading follows the write order, id then title. A null string that was written comes
         * back as null.
         */
        override fun createFromParcel(parcel: Parcel): TargetSuperGroup {
            return TargetSuperGroup(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TargetSuperGroup?> {
            return arrayOfNulls(size)
        }
    }
}
