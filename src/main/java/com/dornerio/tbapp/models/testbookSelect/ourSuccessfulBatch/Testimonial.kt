/*
 * Carries one testimonial (image, name, rating, review) that Gson fills from JSON and that can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and both wrap the nullable rating in an int flag.
 */
package com.dornerio.tbapp.models.testbookSelect.ourSuccessfulBatch

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Testimonial(
    @SerializedName("image")
    val image: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("rating")
    val rating: Double?,
    @SerializedName("review")
    val review: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // rating is preceded by a presence flag: 0 means null
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()
    ) {
    }

    /**
     * Write order must match the constructor's read order exactly, because reordering would shift
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(name)
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(rating)
        }
        parcel.writeString(review)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's unparceling can find it; createFromParcel hands the Parcel
     * to the secondary constructor.
     */
    companion object CREATOR : Parcelable.Creator<Testimonial> {
        override fun createFromParcel(parcel: Parcel): Testimonial {
            return Testimonial(parcel)
        }

        override fun newArray(size: Int): Array<Testimonial?> {
            return arrayOfNulls(size)
        }
    }
}
