/*
 * Holds a tag with id, name and type, read from JSON by Gson and passed through Android parcels.
 * Equality and hashing use only id and name, so tags that differ only in type compare equal and
 * count as one element in a set.
 */
package com.dornerio.tbapp.models.misc

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DoubtTag(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("type")
    val type: String? = ""
) : Parcelable {
    // type does not take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoubtTag) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares; id "a" with a null name gives 97, then 31 ×
     * 97 = 3007.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Type is parcelled even though equality ignores it, and createFromParcel reads the three
     * strings back in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<DoubtTag> {
        override fun createFromParcel(parcel: Parcel): DoubtTag {
            return DoubtTag(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DoubtTag?> {
            return arrayOfNulls(size)
        }
    }

}
