/*
 * Hand-written Parcelable for one language choice: a PDF id, a language name and a language id.
 * The properties are var, so an instance can be changed after it is built, and CREATOR reads the
 * three strings back in the order writeToParcel wrote them.
 */
package com.dornerio.tbapp.models.tb_super

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class QuanoRexSelectionItem(
    var pdfId: String,
    var language: String,
    var languageID: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order pdfId, language, languageID must match the named reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pdfId)
        parcel.writeString(language)
        parcel.writeString(languageID)
    }

    companion object CREATOR : Parcelable.Creator<QuanoRexSelectionItem> {
        /**
         * Each !! throws NullPointerException if the Parcel holds a null where a string is
         * expected.
         */
        override fun createFromParcel(parcel: Parcel): QuanoRexSelectionItem {
            return QuanoRexSelectionItem(
                pdfId = parcel.readString()!!,
                language = parcel.readString()!!,
                languageID = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<QuanoRexSelectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
