/*
 * Describes one installment of a payment plan and moves it through a Parcel field by field. When
 * the object is built normally, dueOn defaults to a value computed from daysOffSet, and status
 * starts as "unpaid".
 */
package com.dornerio.tbapp.models.velviRa

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dornerio.tbapp.libs.AppUtils

@Keep
data class EMIPaymentStructure(
        var amount: Int,
        var minCost: Int,
        val daysOffSet: Int,
        var passDays: Int,
        var dueOn: String? = AppUtils.formatDateOffsetDays(daysOffSet),
        var status: String? = "unpaid",
        var installmentNo: Int,
        var isLast: Boolean = false

) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel exactly; isLast is stored as an
     * int, 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeInt(minCost)
        parcel.writeInt(daysOffSet)
        parcel.writeInt(passDays)
        parcel.writeString(dueOn)
        parcel.writeString(status)
        parcel.writeInt(installmentNo)
        parcel.writeInt(if (isLast) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EMIPaymentStructure> {
        override fun createFromParcel(parcel: Parcel): EMIPaymentStructure {
            // All eight arguments are passed by position, so the dueOn and status defaults never
            // run here, and a null read from the parcel stays null.
            return EMIPaymentStructure(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EMIPaymentStructure?> {
            return arrayOfNulls(size)
        }
    }
}
