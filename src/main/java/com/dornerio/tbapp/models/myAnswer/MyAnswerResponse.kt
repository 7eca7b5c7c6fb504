/*
 * Wraps a response envelope of a time string, a Data payload, a success flag and a message, and
 * makes it Parcelable. Fields are written in declaration order, with Data nested inline and
 * success stored as 1 or 0.
 */
package com.dornerio.tbapp.models.myAnswer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MyAnswerResponse(

	@field:SerializedName("curTime")
	val curTime: String= "",

	@field:SerializedName("data")
	val data: Data,

	@field:SerializedName("success")
	val success: Boolean = false,

	@field:SerializedName("message")
	val message: String = ""
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(curTime)
		data.writeToParcel(dest, flags)
		dest.writeInt( if (success) 1 else 0)
		dest.writeString(message)
	}

	companion object CREATOR : Parcelable.Creator<MyAnswerResponse> {
		override fun createFromParcel(parcel: Parcel): MyAnswerResponse {


			// The reads depend on left-to-right argument evaluation matching the write order. Any
			// nonzero int gives success as true.
			return MyAnswerResponse(
				parcel.readString()!!,
				Data.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
				parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<MyAnswerResponse?> {
			return arrayOfNulls(size)
		}
	}

}
