/*
 * Describes an instructor with six nullable strings and implements Parcelable by hand. A parcel is
 * read back by position, so writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order. CREATOR exposes the Creator as the static field that Android looks up.
 */
package com.dornerio.tbapp.models.testbookSelect.suggestedCourses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Instructor(
    @SerializedName("fullBio")
    val fullBio: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("shortBio")
    val shortBio: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("companyLogo")
    val companyLogo: String?
) : Parcelable {

    /**
     * Writes the fields in constructor order; a new field must go here and in createFromParcel at
     * the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullBio)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(shortBio)
        parcel.writeString(image)
        parcel.writeString(companyLogo)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Instructor> {
        /**
         * The six readString calls fill the constructor arguments in order, so fullBio is read
         * first and companyLogo last.
         */
        override fun createFromParcel(parcel: Parcel): Instructor {
            return Instructor(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Instructor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Instructor> = Creator()
    }

}
