package com.dornerio.tbapp.models.masterclassmodule.v2.common

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * When a masterclass series runs: its class days and daily start and end times.
 */
@Keep
data class MasterclassSeriesSchedule(
    @SerializedName("days")
    val days: List<String>? = null,
    @SerializedName("startsAt")
    val startsAt: String? = null,
    @SerializedName("endsAt")
    val endsAt: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(days)
        parcel.writeString(startsAt)
        parcel.writeString(endsAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MasterclassSeriesSchedule> {
        // Reads the fields in the order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): MasterclassSeriesSchedule = MasterclassSeriesSchedule(
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<MasterclassSeriesSchedule?> = arrayOfNulls(size)
    }
}
