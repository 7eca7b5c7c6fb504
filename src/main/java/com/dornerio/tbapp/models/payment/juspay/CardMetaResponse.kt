/*
 * Holds a card metadata response parsed by Gson, where the "data" key fills metaDetails, and
 * hand-writes Parcelable for it and its nested details. The outer writeToParcel writes curTime,
 * then the details inline, then message and success. createFromParcel reads them back in that same
 * order, calling CardMetaDetails.CREATOR directly, so no type marker sits in the stream. Any new
 * field must be written and read at the same position in both methods.
 */
package com.dornerio.tbapp.models.payment.juspay

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class CardMetaResponse(
    val curTime: String,
    @SerializedName("data")
    val metaDetails: CardMetaDetails,
    val message: String,
    val success: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(curTime)
        // The details are written inline with no null marker, so the reader must consume their six
        // strings right here, between curTime and message.
        metaDetails.writeToParcel(parcel, flags)
        parcel.writeString(message)
        // Stored as an int, 1 or 0. The reader treats any non-zero value as true.
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CardMetaResponse> {
        /**
         * The `!!` calls throw if a non-null field comes back as null, for example when reading at
         * the wrong offset.
         */
        override fun createFromParcel(parcel: Parcel): CardMetaResponse = CardMetaResponse(
            parcel.readString()!!,
            CardMetaDetails.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<CardMetaResponse?> = arrayOfNulls(size)
    }

    @SuppressLint("ParcelCreator")
    data class CardMetaDetails(
        val bank: String,
        val brand: String,
        val country: String,
        val id: String,
        val type: String,
        val img: String?
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(bank)
            parcel.writeString(brand)
            parcel.writeString(country)
            parcel.writeString(id)
            parcel.writeString(type)
            // img is the only nullable field. writeString accepts null, and the reader reads it
            // without `!!`.
            parcel.writeString(img)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<CardMetaDetails> {
            /**
             * Reads the six strings in the order writeToParcel wrote them: bank, brand, country,
             * id, type, img.
             */
            override fun createFromParcel(parcel: Parcel): CardMetaDetails = CardMetaDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<CardMetaDetails?> = arrayOfNulls(size)
        }
    }
}
