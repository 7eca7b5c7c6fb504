/*
 * Gson fills a Target from JSON. The Parcelable methods pass it between Android components by
 * writing its id and then its title, and reading them back in that same order.
 */
package com.dornerio.tbapp.models.masterclassmodule.mcDetails

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * An exam (target) a masterclass series is for.
 */
@Keep
data class Target(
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

    companion object CREATOR : Parcelable.Creator<Target> {
        /**
         * Reads id first and title second, in step with writeToParcel; changing the order in only
         * one method would swap the two values.
         */
        override fun createFromParcel(parcel: Parcel): Target {
            return Target(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Target?> {
            return arrayOfNulls(size)
        }
    }
}
