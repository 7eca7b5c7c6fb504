/*
 * Holds a text block with a title, an image list and an image config, read by Gson and passed
 * between Android components as a Parcelable. Equality and hashing look only at text, title and
 * images. The parcel writer and CREATOR must handle the fields in the same order.
 */
package com.dornerio.tbapp.models.misc

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Details(
        @SerializedName("text") val text: String? = "",
        @SerializedName("title") val title: String? = "",
        @SerializedName("images") val images: List<String>? = null,
        @SerializedName("imageConfig") val imageConfig: ImageConfig? = null
) : Cloneable, Parcelable {
    /**
     * Object.clone makes a shallow copy, so the clone shares the same images list and imageConfig
     * instance.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    // imageConfig does not take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Details) return false
        if (text != other.text) return false
        if (title != other.title) return false
        if (images != other.images) return false
        return true
    }

    /**
     * Combines the fields with a multiplier of 31, counting null as 0; text "a" with null title
     * and images gives 97, then 3007, then 93217.
     */
    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(title)
        out.writeStringList(images)
        // An int flag comes before imageConfig so createFromParcel can tell null (0) from a
        // written config (1).
        if (imageConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            imageConfig.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Details> {
        override fun createFromParcel(parcel: Parcel): Details {
            return Details(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null
                else ImageConfig.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Details?> {
            return arrayOfNulls(size)
        }
    }
}
