/*
 * Parcelable record of question, title, qid, subject ids, subjectName, an index, an optional
 * SavedQuestionListData and a showIcon flag. Fields are written in declaration order, and
 * CREATOR.createFromParcel must read them back in exactly that order.
 */
package com.dornerio.tbapp.models.norraRio

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dornerio.tbapp.models.norraRio.api.SavedQuestionListData

@Keep
data class SavedSubjectQuestionData(
    var question: String = "",
    var title: String = "",
    var qid: String = "",
    var subjectIdsList: ArrayList<String>,
    var subjectName: String,
    var questionIndex: Int = 0,
    var savedQuestionListData: SavedQuestionListData? = null,
    var showIcon: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(title)
        parcel.writeString(qid)
        // writeStringList pairs with createStringArrayList on the read side.
        parcel.writeStringList(subjectIdsList)
        parcel.writeString(subjectName)
        parcel.writeInt(questionIndex)
        // The nullable nested object gets a 0/1 marker first, and showIcon is written after it, so
        // the reader must consume the nested fields before it reads the flag.
        if (savedQuestionListData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            savedQuestionListData?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (showIcon) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SavedSubjectQuestionData> {
        override fun createFromParcel(parcel: Parcel): SavedSubjectQuestionData {
            // Each string and the list are asserted non-null with !!, so a parcel holding null in
            // those positions throws NullPointerException.
            return SavedSubjectQuestionData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null
                else SavedQuestionListData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) false else true
            )
        }

        override fun newArray(size: Int): Array<SavedSubjectQuestionData?> {
            return arrayOfNulls(size)
        }
    }
}
