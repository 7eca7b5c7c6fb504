/*
 * Test series summary passed between Android components as a Parcelable. writeToParcel writes the
 * six fields in constructor order, and Creator.createFromParcel reads them back in that same
 * order, so the two must change together.
 */
package com.dornerio.tbapp.models.tests.testPromotion.testSeriesDetails

import android.os.Parcel
import android.os.Parcelable

data class TestSeriesDetails(
        val testSeriesId: String,
        val testSeriesTitle: String,
        val freeTestCount: Int,
        val totalTestCount: Int,
        val sections: List<String>,
        val testSeriesLogoUrl: String
) : Parcelable {
    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(testSeriesId)
        out.writeString(testSeriesTitle)
        out.writeInt(freeTestCount)
        out.writeInt(totalTestCount)
        out.writeStringList(sections)
        out.writeString(testSeriesLogoUrl)
    }

    class Creator : Parcelable.Creator<TestSeriesDetails> {
        override fun createFromParcel(parcel: Parcel): TestSeriesDetails {
            // The !! assertions throw NullPointerException if a string or list comes back null;
            // the non-null properties prevent that on the write side.
            return TestSeriesDetails(parcel.readString()!!, parcel.readString()!!, parcel.readInt(), parcel.readInt(), parcel.createStringArrayList()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TestSeriesDetails?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TestSeriesDetails> = Creator()
    }

}
