/*
 * Holds one solution entry as decoded from JSON and makes it Parcelable. writeToParcel and
 * CREATOR.createFromParcel share a fixed field order, and nullable Int and Boolean values go
 * behind an int presence flag, while strings use the Parcel's own null handling.
 */
package com.dornerio.tbapp.models.norraRio.api

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Sol(
    @SerializedName("addedon") val addedon: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("isSolutionPresent") val isSolutionPresent: Boolean?,
    @SerializedName("type") val type: String?,
    @SerializedName("uid") val uid: String?,
    @SerializedName("updatedon") val updatedon: String?,
    @SerializedName("value") val value: String?
) : Parcelable {

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int  = 0

    /**
     * Field order here must match createFromParcel exactly, since any mismatch misreads every
     * later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addedon)
        // An id of 42 is written as 1, 42, and a null id as a single 0.
        when (id) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(id)
            }
        }
        // The Boolean is stored as an int after its flag. true becomes 1, 1, false becomes 1, 0,
        // and null a lone 0.
        when (isSolutionPresent) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (isSolutionPresent) 1 else 0)
            }
        }
        parcel.writeString(type)
        parcel.writeString(uid)
        parcel.writeString(updatedon)
        parcel.writeString(value)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sol> {
            // Mirrors writeToParcel step by step. A flag of 0 leaves the value null without
            // reading a second int, and any other flag reads the value.
            override fun createFromParcel(parcel: Parcel): Sol {
                val addedon: String? = parcel.readString()
                var id: Int? = null
                when (parcel.readInt()) {
                    0 -> id = null
                    else -> {
                        id = parcel.readInt()
                    }
                }

                var isSolutionPresent: Boolean? = null
                when (parcel.readInt()) {
                    0 -> isSolutionPresent = null
                    else -> {
                        isSolutionPresent = parcel.readInt() != 0
                    }
                }
                val type: String? = parcel.readString()
                val uid: String? = parcel.readString()
                val updatedon: String? = parcel.readString()
                val value: String? = parcel.readString()

                val sol = Sol(
                   addedon =  addedon,
                    id = id,
                    isSolutionPresent =   isSolutionPresent,
                    type = type,
                    uid = uid,
                    updatedon =  updatedon,
                    value = value
                )

                return sol
            }

            // Supplies an array of nulls of the requested size for the framework to fill when it
            // unparcels Sol arrays.
            override fun newArray(size: Int): Array<Sol?> {
                return arrayOfNulls(size)
            }
        }
    }
}
