/*
 * Gson fills the instructor's fields from JSON. courseFullBio is the only var, so it can be
 * changed after parsing. The Parcelable methods write all seven strings and read them back by
 * position, so the instructor can be passed between Android components.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An educator who teaches a masterclass series or lesson; courseFullBio is filled on the device from the entity's description.
 */
@Keep
data class MasterclassInstructorItem(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("photo")
    val photo: String? = null,
    @SerializedName("shortBio")
    val shortBio: String? = null,
    @SerializedName("companyLogo")
    val companyLogo: String? = null,
    @SerializedName("courseFullBio")
    var courseFullBio: String? = null
) : Parcelable {

    /**
     * The write order is id, name, image, photo, shortBio, companyLogo, courseFullBio.
     * courseFullBio is written like the others, so a value set after parsing travels with the
     * parcel. A new field must go at the same position in both this method and createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(photo)
        parcel.writeString(shortBio)
        parcel.writeString(companyLogo)
        parcel.writeString(courseFullBio)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MasterclassInstructorItem> {
        // Reads the fields in the order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): MasterclassInstructorItem = MasterclassInstructorItem(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<MasterclassInstructorItem?> = arrayOfNulls(size)
    }
}
