/*
 * Holds one goal id, read by Gson from the JSON "_id" key, and moves it through an Android Parcel
 * as a single string, so writeToParcel and createFromParcel must each handle exactly one string.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.getgoalInfo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GoalInfo(
    @SerializedName("_id")
    val goalId: String
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<GoalInfo> = object : Parcelable.Creator<GoalInfo> {
            override fun createFromParcel(input: Parcel) : GoalInfo {
                // The `!!` makes unparceling throw if the stored string is null, so goalId can
                // never come back null.
                return input.readString()!!.let(::GoalInfo)
            }

            override fun newArray(size: Int) : Array<GoalInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeString(goalId)
    }
}
