/*
 * Holds one instalment plan as Gson maps it from the server, with the JSON "payments" array
 * landing in instalmentPayments, and writes its own Parcelable code so the plan can be passed
 * inside a Parcel. writeToParcel and createFromParcel must keep exactly the same field order and
 * types.
 */
package com.dornerio.tbapp.models.payment.instalment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InstalmentDetails(
	val _id: String, 
	val totalCost: Double, 
	val paidAmount: Double, 
	val status: String,
	@SerializedName("payments")
	val instalmentPayments: MutableList<Instalment>,
	val pendingAmount: Double,
	val duePayments:java.util.ArrayList<String>,
	val productId: String,
	val productName: String,
	val gracePeriod: Int,
	val interval: String? = "",
	val totalAmountToPay: Int,
	val emiPlanId: String,
	var isSkillCourse: Boolean =false
	): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(_id)
		parcel.writeDouble(totalCost)
		parcel.writeDouble(paidAmount)
		parcel.writeString(status)
		// The list goes out as its size followed by each Instalment's own parcel data, so the
		// reader knows how many records to pull back.
		parcel.writeInt(instalmentPayments.size)
		instalmentPayments.forEach {
			it.writeToParcel(parcel, flags)
		}

		parcel.writeDouble(pendingAmount)
		parcel.writeStringList(duePayments)
		parcel.writeString(productId)
		parcel.writeString(productName)
		parcel.writeInt(gracePeriod)
		parcel.writeString(interval)
		parcel.writeInt(totalAmountToPay)
		parcel.writeString(emiPlanId)
		// Stored as an int, 1 for true and 0 for false; the reader treats any non-zero value as
		// true.
		parcel.writeInt(when (isSkillCourse) {
			true -> 1
			false -> 0
		})
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<InstalmentDetails> {
		override fun createFromParcel(parcel: Parcel): InstalmentDetails {
			// Reads fields back in the same order they were written. Each !! throws if that String
			// came back null; interval is the only String allowed to stay null.
			return InstalmentDetails(
				parcel.readString()!!,
				parcel.readDouble(),
				parcel.readDouble(),
				parcel.readString()!!,
					ArrayList<Instalment>().apply {
						// The size written earlier sets how many Instalment records are read; a
						// size of 0 gives an empty list.
						repeat(parcel.readInt()) {
							add(Instalment.CREATOR.createFromParcel(parcel))
						}
					},
				parcel.readDouble(),
				parcel.createStringArrayList()!!,
					parcel.readString()!!,
					parcel.readString()!!,
				parcel.readInt(),
					parcel.readString(),
				parcel.readInt(),
					parcel.readString()!!,
					parcel.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<InstalmentDetails?> {
			return arrayOfNulls(size)
		}
	}

}
