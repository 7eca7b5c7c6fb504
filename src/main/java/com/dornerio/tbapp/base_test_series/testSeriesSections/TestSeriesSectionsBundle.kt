/*
 * Carries options for the test series sections screen as a Parcelable, with writeToParcel and
 * createFromParcel using one fixed field order.
 */
package com.dornerio.tbapp.base_test_series.testSeriesSections

import android.os.Parcel
import android.os.Parcelable

data class TestSeriesSectionsBundle(
    val testSeriesId: String = "",
    var showShareBtn: Boolean = true,
    val isSuper: Boolean = false,
    var goalId: String? = null,
    var goalTitle: String? = null,
    val skipVisitTracking: Boolean = false
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(testSeriesId)
        // Booleans are written as ints, 1 for true and 0 for false, and any nonzero int reads back
        // as true.
        out.writeInt(if (showShareBtn) 1 else 0)
        out.writeInt(if (isSuper) 1 else 0)
        out.writeString(goalId)
        out.writeString(goalTitle)
        out.writeInt(if (skipVisitTracking) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TestSeriesSectionsBundle> {
        /**
         * Fields are read in exactly the order writeToParcel wrote them, and a null first string
         * fails the `!!` check on testSeriesId.
         */
        override fun createFromParcel(parcel: Parcel) = TestSeriesSectionsBundle(
            parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0,parcel.readString(), parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<TestSeriesSectionsBundle?> = arrayOfNulls(size)
    }
}
