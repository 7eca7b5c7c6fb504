/*
 * Banner string plus app and web prize images, written to a Parcel inline in that order.
 */
package com.dornerio.tbapp.models.course

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class Image(
    val bannerApp: String,
    val prizeImageApp: PrizeImageApp,
    val prizeImageWeb: PrizeImageWeb
): Parcelable {
    /**
     * Reads the banner first, then each prize image through its parcelize creator, matching the
     * write order in writeToParcel; a null banner string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcelableCreator<PrizeImageApp>().createFromParcel(parcel),
        parcelableCreator<PrizeImageWeb>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerApp)
        prizeImageApp.writeToParcel(parcel, flags)
        prizeImageWeb.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
