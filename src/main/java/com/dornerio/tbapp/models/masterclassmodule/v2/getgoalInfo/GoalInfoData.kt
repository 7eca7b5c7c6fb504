/*
 * Wraps an optional GoalInfo from the JSON "goal" key and parcels it behind a presence flag.
 * writeToParcel writes 0 for null, or 1 followed by the GoalInfo's own string. createFromParcel
 * reads that flag first and only then hands off to GoalInfo.CREATOR.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.getgoalInfo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GoalInfoData(
    @SerializedName("goal")
    val goal: GoalInfo? = null
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<GoalInfoData> = object : Parcelable.Creator<GoalInfoData> {
            override fun createFromParcel(input: Parcel) = GoalInfoData(
                goal = if (input.readInt() == 0) null else GoalInfo.CREATOR.createFromParcel(input)
            )

            override fun newArray(size: Int): Array<GoalInfoData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        // The flag must come before the nested fields because the reader consumes it to decide
        // whether any follow; a null goal leaves just a single int 0.
        goal.let { item ->
            if (item == null) output.writeInt(0)
            else {
                output.writeInt(1)
                item.writeToParcel(output, flags)
            }
        }
    }
}
