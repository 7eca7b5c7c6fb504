/*
 * Wraps the optional list of DoubtsItem found under the JSON key doubts. It parcels that list as a
 * presence flag, then a count, then each item's own parcel data. A null list and an empty list
 * stay distinct across a parcel round trip.
 */
package com.dornerio.tbapp.models.myAnswer

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Data(

@field:SerializedName("doubts")
val doubts: List<DoubtsItem>?
	) :
	Parcelable {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as Data

		if (doubts != other.doubts) return false

		return true
	}

	override fun hashCode(): Int {
		// A null list hashes to 0.
		return doubts?.hashCode() ?: 0
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Data> {
		override fun createFromParcel(parcel: Parcel): Data {
			// a leading 0 marks a null list
			val data: ArrayList<DoubtsItem>?
			if (parcel.readInt() == 0) {
				data = null
			} else {
				// For three items the parcel holds 1, 3, then three DoubtsItem records. The count
				// also presizes the ArrayList.
				val size = parcel.readInt()
				data = ArrayList(size)
				for (i in 0 until size) {
					data.add(DoubtsItem.CREATOR.createFromParcel(parcel))
				}
			}
			return Data(
				data
			)
		}

		override fun newArray(size: Int): Array<Data?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// An empty list writes 1 then 0, so it reads back as empty rather than null.
		if (doubts == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(doubts.size)
			for (item in doubts) {
				item.writeToParcel(out, flags)
			}
		}
	}

}
