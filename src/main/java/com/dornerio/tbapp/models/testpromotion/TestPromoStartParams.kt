/*
 * Moves the parameters for starting a test from a promotion through an Android Parcel with
 * hand-written Parcelable code. writeToParcel writes every field in a fixed order.
 * Creator.createFromParcel reads them back by position straight into the constructor, so the two
 * sequences must stay in step. The two nullable popup objects are each preceded by a 0/1 presence
 * marker.
 */
package com.dornerio.tbapp.models.testpromotion

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dornerio.tbapp.models.tests.PreventStartTestPopupData

import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
data class TestPromoStartParams(
    val testId: String,
    val flag: Int,
    val IsFullAnalysis: Boolean,
    val endTime: Date,
    val type: String,
    var courseId: String = "",
    var testName: String = "",
    var isLiveModule: Boolean = true,
    var shouldShowFeedback: Boolean = false,
    var isQuiz: Boolean = false,
    var isScholarshipTest: Boolean = false,
    var scholarshipId: String = "",
    var showTestTarget: Boolean = false,
    var goalId: String = "",
    var preventStartTestPopupData: PreventStartTestPopupData? = null,
    var preventStartTestPopupDataForReattempt: PreventStartTestPopupData? = null,
    var isFromQuizAttempt: Boolean = false
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(testId)
        dest.writeInt(flag)
        // Booleans are stored as 1 or 0 ints; the reader treats any nonzero value as true.
        dest.writeInt(if (IsFullAnalysis) 1 else 0)
        // The Date goes through Java serialization and is cast back to Date on read.
        dest.writeSerializable(endTime)
        dest.writeString(type)
        dest.writeString(courseId)
        dest.writeString(testName)
        dest.writeInt(if (isLiveModule) 1 else 0)
        dest.writeInt(if (shouldShowFeedback) 1 else 0)
        dest.writeInt(if (isQuiz) 1 else 0)
        dest.writeInt(if (isScholarshipTest) 1 else 0)
        dest.writeString(scholarshipId)
        dest.writeInt(if (showTestTarget) 1 else 0)
        dest.writeString(goalId)
        // A 0 marker means null and nothing else is written; a 1 means the nested object's fields
        // follow directly.
        if (preventStartTestPopupData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Writing the nested fields directly records no class name, so the reader must call
            // PreventStartTestPopupData's creator itself.
            preventStartTestPopupData!!.writeToParcel(dest, flags)
        }
        if (preventStartTestPopupDataForReattempt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            preventStartTestPopupDataForReattempt!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isFromQuizAttempt) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TestPromoStartParams> {
        override fun createFromParcel(parcel: Parcel): TestPromoStartParams {
            // Arguments are read by position and must match both the write order and the
            // constructor's parameter order.
            return TestPromoStartParams(
                parcel.readString()!!, parcel.readInt(), parcel.readInt() != 0, parcel.readSerializable() as Date,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<PreventStartTestPopupData>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<PreventStartTestPopupData>().createFromParcel(
                    parcel
                ),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TestPromoStartParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android looks up a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TestPromoStartParams> = Creator()
    }
}
