/*
 * Wraps one source string and parcels it as a single string field.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CreatedFrom(val source: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreatedFrom> {
            // Reads back the one string that writeToParcel wrote; the non-null assertion holds
            // because source is never null.
            override fun createFromParcel(parcel: Parcel) = CreatedFrom(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<CreatedFrom>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(source)
}
