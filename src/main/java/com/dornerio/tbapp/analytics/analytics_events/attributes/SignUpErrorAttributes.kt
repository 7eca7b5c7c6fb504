/*
 * Immutable sign-up error attributes that can travel through an Android Parcel. writeToParcel
 * writes screen, client, error and then the integer code, and the nested creator reads them back
 * in that same order to rebuild the object. CREATOR exposes that creator where Android unparceling
 * looks for it.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SignUpErrorAttributes(
        val screen: String,
        val client: String,
        val error: String,
        val trueCallerErrorCode: Int = -1
) : Parcelable{
    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel, since a Parcel is read
     * sequentially by position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(screen)
        out.writeString(client)
        out.writeString(error)
        out.writeInt(trueCallerErrorCode)
    }

    class SignUpErrorAttributesCreator : Parcelable.Creator<SignUpErrorAttributes>{
        override fun createFromParcel(parcel: Parcel): SignUpErrorAttributes {
            // The non-null assertions hold for parcels written by writeToParcel, because the three
            // string fields are never null.
            return SignUpErrorAttributes(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readInt())
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<SignUpErrorAttributes?> {
            return arrayOfNulls(size)
        }

    }

    companion object{
        /**
         * JvmField makes CREATOR a plain static field on the class, which is the form Parcelable
         * unmarshalling looks up.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<SignUpErrorAttributes> = SignUpErrorAttributesCreator()
    }
}
