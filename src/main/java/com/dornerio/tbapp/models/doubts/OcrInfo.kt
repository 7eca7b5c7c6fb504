/*
 * Holds a description and a locale, read by Gson from JSON, passed between Android components as a
 * Parcelable, or copied with clone.
 */
package com.dornerio.tbapp.models.doubts

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OcrInfo(
    @SerializedName("description")
    var description: String?,
    @SerializedName("locale")
    var locale: String?
) : Cloneable, Parcelable {

    /**
     * Shallow copy via Object.clone; the copy shares the same String instances, which cannot be
     * modified.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Either field may be null, and writeString records null so readString returns it unchanged.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(locale)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OcrInfo> = OcrInfo.Creator()
    }

    class Creator : Parcelable.Creator<OcrInfo> {
        override fun createFromParcel(`in`: Parcel): OcrInfo {
            // Reads description then locale, the order writeToParcel wrote them; swapping either
            // side swaps the fields.
            return OcrInfo(
                `in`.readString(),
                `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<OcrInfo?> {
            return arrayOfNulls(size)
        }
    }
}
