/*
 * Wraps a Gson-mapped response whose data payload may hold a list of MCSuperGroup, and makes the
 * whole tree parcelable. Fields go out as curTime, then Data's contents inline, then message and
 * success, and each CREATOR reads that same order, so both sides must stay in step.
 */
package com.dornerio.tbapp.models.masterclassmodule.mcCategory

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class MCSuperGroupModel(
    val curTime: String,
    @SerializedName("data")
    val details: Data,
    val message: String,
    val success: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(curTime)
        // Data is written in place with no class name, so the reader must call Data.CREATOR at
        // this same position.
        details.writeToParcel(this, flags)
        writeString(message)
        writeInt(if (success) 1 else 0)
    }

    @SuppressLint("ParcelCreator")
    data class Data(
        val superGroups: List<MCSuperGroup>?
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            if (superGroups == null)
                // A leading 0 marks a null list. A 1 is followed by the size and then each group's
                // fields, so two groups give 1, 2, then two records.
                writeInt(0)
            else {
                writeInt(1)
                writeInt(superGroups.size)
                superGroups.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    Data(
                        if (readInt() == 0) null
                        else {
                            val size = readInt()

                            // Reads exactly size records back to back from the shared parcel. A
                            // size of 0 gives an empty list, which is kept distinct from null.
                            MutableList(size) { MCSuperGroup.CREATOR.createFromParcel(parcel) }
                        }
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Data>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MCSuperGroupModel> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                MCSuperGroupModel(
                    readString()!!,
                    Data.CREATOR.createFromParcel(parcel),
                    readString()!!,
                    readInt() != 0
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MCSuperGroupModel>(size)
        }
    }
}
