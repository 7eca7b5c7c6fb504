/*
 * Sends a goal id and title through an Android Parcel: writeToParcel writes goalId and then
 * goalTitle, and CREATOR reads the two strings back in that order.
 */
package com.dornerio.tbapp.models.bundles.activities

import android.os.Parcel
import android.os.Parcelable

class DoubtGoalBundle(
    var goalId: String = "",
    var goalTitle: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DoubtGoalBundle> {
            override fun createFromParcel(parcel: Parcel): DoubtGoalBundle {
                // Arguments are positional, so the first string read becomes goalId; both come
                // from non-null fields, which is why they are asserted.
                return DoubtGoalBundle(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DoubtGoalBundle?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(goalId)
        out.writeString(goalTitle)
    }

    override fun describeContents(): Int {
        return 0
    }
}
