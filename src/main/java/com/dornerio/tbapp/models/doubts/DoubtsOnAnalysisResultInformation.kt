/*
 * Carries a doubt tag and a user name between Android components as a Parcelable; the tag is
 * written with its own writeToParcel and rebuilt through its own CREATOR, so both classes share
 * one parcel.
 */
package com.dornerio.tbapp.models.doubts

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dornerio.tbapp.models.misc.DoubtTag

@Keep
class DoubtsOnAnalysisResultInformation(val doubtTag: DoubtTag, val userName: String = "") : Parcelable {

    override fun describeContents() = 0

    /**
     * The tag's fields go first and the name last, and createFromParcel reads them in that same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        doubtTag.writeToParcel(out, flags)
        out.writeString(userName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DoubtsOnAnalysisResultInformation> =
            DoubtsOnAnalysisResultInformation.Creator()
    }

    class Creator : Parcelable.Creator<DoubtsOnAnalysisResultInformation> {
        override fun createFromParcel(parcel: Parcel): DoubtsOnAnalysisResultInformation {
            // The non-null assertion holds because userName is a non-null String, so it is never
            // written as null.
            return DoubtsOnAnalysisResultInformation(DoubtTag.CREATOR.createFromParcel(parcel), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DoubtsOnAnalysisResultInformation?> {
            return arrayOfNulls(size)
        }

    }
}
