/*
 * Models the response envelope: a success flag, an optional message and optional GoalInfoData,
 * mapped from JSON by Gson and kept from code shrinking by @Keep. The parcel layout is an int for
 * success, then the message string, then a 0/1 presence flag. When the flag is 1, GoalInfoData's
 * own layout follows, and that layout nests GoalInfo in the same way. createFromParcel reads in
 * exactly this order, so reordering either side breaks the other.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.getgoalInfo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class GoalInfoResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("data")
    val data: GoalInfoData? = null
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField val CREATOR: Parcelable.Creator<GoalInfoResponse> = object : Parcelable.Creator<GoalInfoResponse> {
            override fun createFromParcel(input: Parcel) = GoalInfoResponse(
                success = input.readInt() != 0,
                message = input.readString(),
                data = if (input.readInt() == 0) null else GoalInfoData.CREATOR.createFromParcel(input)
            )

            override fun newArray(size: Int): Array<GoalInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() : Int {
        return 0
    }

    override fun writeToParcel(output: Parcel, flags: Int) {
        output.writeInt(if (success) 1 else 0)
        output.writeString(message)
        data.let { item ->
            if (item == null) output.writeInt(0)
            else {
                output.writeInt(1)
                item.writeToParcel(output, flags)
            }
        }
    }
}
