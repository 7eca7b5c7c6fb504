/*
 * Holds an optional image height and width, named for Gson, and carries them across Android
 * parcels. Each dimension is written as a presence flag followed by its value. Creator reads them
 * back in the same order.
 */
package com.dornerio.tbapp.models.misc

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageConfig(
    @field:SerializedName("height")
    val height: Int?,

    @field:SerializedName("width")
    val width: Int?
) : Cloneable, Parcelable {
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        // A 0 flag marks null: height 120 writes 1 then 120, while a null height writes only 0.
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height)
        }

        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width)
        }
    }

    class Creator : Parcelable.Creator<ImageConfig> {
        override fun createFromParcel(parcel: Parcel): ImageConfig {
            // Arguments are evaluated left to right, so height's flag and value are read before
            // width's, matching the write order.
            return ImageConfig(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(i: Int): Array<ImageConfig?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageConfig> = Creator()
    }
}
