/*
 * Carries a test's identity, timing and display switches between Android components by flattening
 * them into a Parcel. writeToParcel writes all thirteen fields in constructor order, and CREATOR
 * reads them back in that same order, so both lists must change together or values land in the
 * wrong fields.
 */
package com.dornerio.tbapp.models.tests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep
data class TestPromotionBundle(
    val testId: String,
    val flag: Int,
    val IsFullAnalysis: Boolean,
    val endTime: Date,
    val type: String,
    var courseId: String = "",
    var testName: String = "",
    var shouldShowFeedback: Boolean,
    var isScholarshipTest: Boolean = false,
    var scholarshipId: String = "",
    var showTestTarget: Boolean = false,
    var isLiveModule: Boolean = false,
    var isFromQuizAttempt: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 for true and 0 for false, which matches the != 0 checks on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(testId)
        out.writeInt(flag)
        out.writeInt(if (IsFullAnalysis) 1 else 0)
        // The Date is written as a Serializable object, so the reader must cast it back after
        // readSerializable.
        out.writeSerializable(endTime)
        out.writeString(type)
        out.writeString(courseId)
        out.writeString(testName)
        out.writeInt(if (shouldShowFeedback) 1 else 0)
        out.writeInt(if (isScholarshipTest) 1 else 0)
        out.writeString(scholarshipId)
        out.writeInt(if (showTestTarget) 1 else 0)
        out.writeInt(if (isLiveModule) 1 else 0)
        out.writeInt(if (isFromQuizAttempt) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestPromotionBundle> {
            override fun createFromParcel(parcel: Parcel): TestPromotionBundle {
                // Each string was written from a non-null property, which is what the !! reads
                // rely on.
                return TestPromotionBundle(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Date,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<TestPromotionBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
