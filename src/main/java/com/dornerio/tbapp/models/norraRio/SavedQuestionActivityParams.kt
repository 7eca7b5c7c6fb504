/*
 * Parcelable bundle of an openQuestionViewPager flag and two optional nested Parcelable objects.
 * writeToParcel writes the fields one after another and CREATOR rebuilds them in the same
 * sequence. The two sides must stay in lockstep, because a change to the order or to the presence
 * markers on one side shifts every later read on the other.
 */
package com.dornerio.tbapp.models.norraRio

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData

@Keep
data class SavedQuestionActivityParams(
    var openQuestionViewPager: Boolean = false,
    var savedSubjectQuestionData: SavedSubjectQuestionData? = null,
    var savedQuestionListData: SavedQuestionListData? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (openQuestionViewPager) 1 else 0)
        // A 0/1 presence marker comes before each nullable object so the reader knows whether
        // nested fields follow; for example, a null writes only the single int 0.
        if (savedSubjectQuestionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            savedSubjectQuestionData?.writeToParcel(parcel, flags)
        }
        if (savedQuestionListData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            savedQuestionListData?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedQuestionActivityParams> {
        override fun createFromParcel(parcel: Parcel): SavedQuestionActivityParams {
            // Constructor arguments are read by position: the flag int first, then a marker and
            // its optional object for each nullable field.
            return SavedQuestionActivityParams(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null
                else SavedSubjectQuestionData.createFromParcel(parcel),
                if (parcel.readInt() == 0) null
                else SavedQuestionListData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SavedQuestionActivityParams?> {
            return arrayOfNulls(size)
        }
    }
}
