/*
 * Parcelable model pairing optional text with an Image, written field by field and rebuilt by
 * CREATOR.
 */
package com.dornerio.tbapp.models.course

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TopRecruiters(
    val text:String?,
    val image: Image
): Parcelable{


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        // The Image is written inline with no null marker or length, so the reader must read it
        // right after the text.
        image.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<TopRecruiters> {
        override fun createFromParcel(parcel: Parcel): TopRecruiters {
            val text= parcel.readString()
            // Image is read after text, matching the write order, or the fields would be misread.
            val image = Image.CREATOR.createFromParcel(parcel)
            return TopRecruiters(text,image)
        }

        override fun newArray(size: Int): Array<TopRecruiters?> {
            return arrayOfNulls(size)
        }
    }


}
