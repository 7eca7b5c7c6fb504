/*
 * Holds one instalment plan that Gson parses from JSON, where the keys "_id", "payments" and
 * "offer" fill emiId, emiPaymentStructures and emiPlanId, and lets the plan pass through a Parcel.
 * writeToParcel writes the fields in a fixed order and Creator.createFromParcel reads them back in
 * that same order, so the two must change together.
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Emi(
    @SerializedName("_id")
    val emiId: String,

    val frequency: Int,

    val raisePercentage: Int,

    val split: Int,
    var totalAmount: Int,
    val totalCost: Int = totalAmount,

    @SerializedName("payments")
    val emiPaymentStructures: List<EMIPaymentStructure>,

    val gracePeriod: Int,

    var isSelected: Boolean,

    @SerializedName("offer")
    val emiPlanId: String? = null

) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(emiId)
            writeInt(frequency)
            writeInt(raisePercentage)
            writeInt(split)
            writeInt(totalAmount)
            writeInt(totalCost)
            // The payment list is written as a count followed by each entry, and the reader uses
            // that count to know how many entries to rebuild.
            emiPaymentStructures.let { emi ->
                writeInt(emi.size)
                emi.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            writeInt(gracePeriod)
            // The boolean is stored as an int, and the reader takes any nonzero value as true.
            writeInt(if (isSelected) 1 else 0)
            writeString(emiPlanId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Emi> {
        override fun createFromParcel(parcel: Parcel): Emi =
            with(parcel){
                Emi(
                    emiId = readString()!!,
                    frequency = readInt(),
                    raisePercentage = readInt(),
                    split = readInt(),
                    totalAmount = readInt(),
                    totalCost = readInt(),
                    emiPaymentStructures = ArrayList<EMIPaymentStructure>().apply {
                        val size = readInt()
                        for(i in 0 until size){
                            val structure = EMIPaymentStructure.createFromParcel(this@with)
                            add(structure)
                        }
                    },
                    gracePeriod = readInt(),
                    isSelected = readInt() != 0,
                    emiPlanId = readString()
                )
            }



        override fun newArray(size: Int): Array<Emi?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Emi> = Creator()
    }
}
