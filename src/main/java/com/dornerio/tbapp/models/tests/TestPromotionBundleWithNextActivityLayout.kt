/*
 * Carries a test's identifiers, end time, display switches and optional section and course details
 * between Android components as a Parcelable. writeToParcel writes every field in constructor
 * order, and CREATOR.createFromParcel reads them back positionally in the same sequence, so both
 * lists must change together. Booleans travel as ints, the date as a Serializable.
 */
package com.dornerio.tbapp.models.tests

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.util.Date

@Keep
data class TestPromotionBundleWithNextActivityLayout(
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
    var shouldShowNextActivity: Boolean = false,
    var instanceFrom: String?,
    var sectionId: String?,
    var sectionName: String?,
    var courseName: String?,
    var isLive : Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(testId)
        parcel.writeInt(flag)
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (IsFullAnalysis) 1 else 0)
        // The Date goes through Java serialization, and the reader casts it back with as Date.
        parcel.writeSerializable(endTime)
        parcel.writeString(type)
        parcel.writeString(courseId)
        parcel.writeString(testName)
        parcel.writeInt(if (shouldShowFeedback) 1 else 0)
        parcel.writeInt(if (isScholarshipTest) 1 else 0)
        parcel.writeString(scholarshipId)
        parcel.writeInt(if (showTestTarget) 1 else 0)
        parcel.writeInt(if (shouldShowNextActivity) 1 else 0)
        // These four nullable strings may be written as null, and the reader keeps them nullable
        // without !!.
        parcel.writeString(instanceFrom)
        parcel.writeString(sectionId)
        parcel.writeString(sectionName)
        parcel.writeString(courseName)
        // a presence marker precedes the value of the nullable isLive
        val isLive = isLive
        if (isLive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, true writes 1 then 1, while null writes only 0, so the reader consumes
            // one or two ints.
            parcel.writeInt(if (isLive) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TestPromotionBundleWithNextActivityLayout> {
        /**
         * make sure you maintain the correct order of parcel into which the data corresponding
         * to this class will be passed/saved
         * */
        override fun createFromParcel(parcel: Parcel): TestPromotionBundleWithNextActivityLayout {
            // Every argument is positional, so the defaults are never used and each value must
            // match the write order.
            return TestPromotionBundleWithNextActivityLayout(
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
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TestPromotionBundleWithNextActivityLayout?> {
            // The platform uses this to build typed arrays that start out filled with nulls.
            return arrayOfNulls(size)
        }
    }
}
