/*
 * Holds an image string, a name, a nested Options, a Refer_Earn string, an optional pass and an
 * optional premium flag, and writes them to a Parcel field by field. Creator reads the fields back
 * in exactly the order writeToParcel writes them, so any change to one must be mirrored in the
 * other.
 */
package com.dornerio.tbapp.models.dashboard.hamburger

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Data(
    val image: String,
    val name: String,
    val options: Options,
    val Refer_Earn: String,
    var pass: String?,
    val isPremium: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(name)
        options.writeToParcel(parcel, flags)
        parcel.writeString(Refer_Earn)
        parcel.writeString(pass)
        // The nullable Boolean is stored as a presence int followed by a value: null writes 0
        // alone, true writes 1 then 1, and false writes 1 then 0.
        isPremium?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(
                parcel.readString()!!,
                parcel.readString()!!,
                Options.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Data> = Creator()
    }
}
