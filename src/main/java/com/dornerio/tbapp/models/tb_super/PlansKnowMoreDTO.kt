/*
 * Hand-written Parcelable carrying a plan's image, contest rules and titles through a Parcel.
 * writeToParcel and CREATOR.createFromParcel must agree field for field, since a Parcel is read
 * back in the exact order it was written.
 */
package com.dornerio.tbapp.models.tb_super

import android.os.Parcel
import android.os.Parcelable

data class PlansKnowMoreDTO(
        val image: String,
        val contestRules: List<String>,
        val prizeTitle: String,
        val planTitle: String
): Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Write order is image, rules, prize title, plan title; changing it here without changing
         * createFromParcel would hand each field another's value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(image)
                parcel.writeStringList(contestRules)
                parcel.writeString(prizeTitle)
                parcel.writeString(planTitle)
        }

        companion object CREATOR : Parcelable.Creator<PlansKnowMoreDTO> {
                /**
                 * Reads with createStringArrayList to match writeStringList, and the !! throws
                 * NullPointerException if any slot holds null instead of a string.
                 */
                override fun createFromParcel(parcel: Parcel): PlansKnowMoreDTO {
                        return PlansKnowMoreDTO(
                                parcel.readString()!!,
                                parcel.createStringArrayList()!!,
                                parcel.readString()!!,
                                parcel.readString()!!
                        )
                }

                override fun newArray(size: Int): Array<PlansKnowMoreDTO?> {
                        return arrayOfNulls(size)
                }
        }
}
