/*
 * Holds one referral item that is filled from JSON through the serialized names and passed between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel must use the same
 * field order: discount, image, mode, name, paytmAmount, sid, stage. Each nullable Int is written
 * as a presence flag followed by the value, while strings are written directly.
 */
package com.dornerio.tbapp.models.referral

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReferInformationItem(

    @field:SerializedName("discount")
    var discount: Int?,

    @field:SerializedName("image")
    var image: String?,

    @field:SerializedName("mode")
    var mode: Int?,

    @field:SerializedName("name")
    var name: String?,

    @field:SerializedName("paytmAmount")
    var paytmAmount: Int?,

    @field:SerializedName("sid")
    var sid: String?,

    @field:SerializedName("stage")
    var stage: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means null and no value follows, so discount 5 writes 1 then 5, and a null
        // discount writes only 0.
        parcel.writeInt(if (discount == null) 0 else 1)
        discount?.let { parcel.writeInt(it) }
        parcel.writeString(image)
        parcel.writeInt(if (mode == null) 0 else 1)
        mode?.let { parcel.writeInt(it) }
        parcel.writeString(name)
        parcel.writeInt(if (paytmAmount == null) 0 else 1)
        paytmAmount?.let { parcel.writeInt(it) }
        parcel.writeString(sid)
        parcel.writeString(stage)
    }

    /**
     * Returns 0 because the contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReferInformationItem> {
        /**
         * The reads follow writeToParcel step by step, and each flag is read before its value
         * because the if condition is evaluated first.
         */
        override fun createFromParcel(parcel: Parcel): ReferInformationItem {
            // Nullable ints are written as a presence flag followed by the value
            return ReferInformationItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Every slot in the returned array starts as null.
         */
        override fun newArray(size: Int): Array<ReferInformationItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferInformationItem> = Creator()
    }
}
