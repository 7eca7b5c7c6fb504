/*
 * Holds three enrollment flags and writes them to a Parcel as ints, 1 for true and 0 for false, so
 * the model can pass between Android components; CREATOR reads them back to rebuild it.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.masterclassJoinUnjoin

import android.os.Parcel
import android.os.Parcelable

data class MasterclassJoinSeriesReqModel(
	val enroll: Boolean,
	val unroll: Boolean,
	val isAutoEnroll: Boolean
):Parcelable{

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (enroll) 1 else 0)
		parcel.writeInt(if (unroll) 1 else 0)
		parcel.writeInt(if (isAutoEnroll) 1 else 0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MasterclassJoinSeriesReqModel> {
		override fun createFromParcel(parcel: Parcel): MasterclassJoinSeriesReqModel {
			// Any nonzero int reads as true, and the three reads must keep the order enroll,
			// unroll, isAutoEnroll used in writeToParcel.
			return MasterclassJoinSeriesReqModel(
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readInt() != 0)
		}

		override fun newArray(size: Int): Array<MasterclassJoinSeriesReqModel?> {
			return arrayOfNulls(size)
		}
	}
}
