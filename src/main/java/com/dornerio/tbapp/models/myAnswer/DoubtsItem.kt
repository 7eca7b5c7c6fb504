/*
 * Pairs an Answer with its Doubt, together with identifiers, a count and a time string parsed from
 * JSON, and carries the pair across Android components as a Parcelable. writeToParcel writes the
 * scalar fields and nests Answer and Doubt inline through their own writeToParcel, and
 * createFromParcel reads them back in that order.
 */
package com.dornerio.tbapp.models.myAnswer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class DoubtsItem(

	@field:SerializedName("answerId")
	val answerId: String = "",

	@field:SerializedName("answerCount")
	val answerCount: Int = 0,

	@field:SerializedName("answer")
	val answer: Answer,

	@field:SerializedName("doubt")
	val doubt: Doubt,

	@field:SerializedName("_id")
	val Id: String = "",

	@field:SerializedName("on")
	val on: String = ""
):Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(answerId)
		out.writeInt(answerCount)
		answer.writeToParcel(out,flags)
		doubt.writeToParcel(out,flags)
		out.writeString(Id)
		out.writeString(on)

	}


	companion object CREATOR : Parcelable.Creator<DoubtsItem> {
		override fun createFromParcel(parcel: Parcel): DoubtsItem {
			// Kotlin evaluates arguments left to right, so these reads run in parameter order,
			// which matches the write order. Reordering either side breaks the match.
			return DoubtsItem(
				parcel.readString()!!,
				parcel.readInt(),
				Answer.CREATOR.createFromParcel(parcel),
				Doubt.CREATOR.createFromParcel(parcel),
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<DoubtsItem?> {
			return arrayOfNulls(size)
		}
	}




}
