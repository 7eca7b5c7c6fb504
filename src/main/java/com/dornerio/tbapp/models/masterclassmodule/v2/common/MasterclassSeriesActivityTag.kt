/*
 * Gson reads a tag's id from the _id key, along with its title. The Parcelable methods carry both
 * between Android components in a fixed order.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A tag shown on a masterclass card, e.g. its activity.
 */
@Keep
data class MasterclassSeriesActivityTag(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null
) : Parcelable {

    /**
     * id is written before title, and createFromParcel reads them by position, so both methods
     * must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MasterclassSeriesActivityTag> {
        // Reads the fields in the order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): MasterclassSeriesActivityTag = MasterclassSeriesActivityTag(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<MasterclassSeriesActivityTag?> = arrayOfNulls(size)
    }
}
