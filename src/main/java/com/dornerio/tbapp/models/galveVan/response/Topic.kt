/*
 * Parcelable topic value. writeToParcel writes id, name, position and item in that order. The
 * nested Creator must read them back in the same order, because a Parcel stores values by
 * position, not by name.
 */
package com.dornerio.tbapp.models.galveVan.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Topic(
    val id : String = "",
    val name : String = "",
    val position: Int = 0,
    var item: Any? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(position)
        // writeValue throws for types Parcel cannot marshal, so item must hold a supported type.
        out.writeValue(item)
    }

    class Creator : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            return Topic(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readValue(Topic::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Topic?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild a Topic from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<Topic> = Creator()
    }
}
