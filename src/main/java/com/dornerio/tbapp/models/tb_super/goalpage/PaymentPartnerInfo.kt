/*
 * Holds a payment partner's name, plan and id, and makes it Parcelable by hand: writeToParcel
 * writes the three strings in a fixed order, and Creator reads them back in that same order.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaymentPartnerInfo(
    val name: String = "",
    val plan: String = "",
    val paymentPartnerId: String = ""
) : Parcelable {

    companion object {
        const val PLAN_TYPE_PAY_IN_3 = "payIn3"

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentPartnerInfo> = Creator()
    }

    class Creator : Parcelable.Creator<PaymentPartnerInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentPartnerInfo {
            // The strings are read in the order writeToParcel writes them (name, plan, id); if a
            // null string were read, the !! check would throw.
            return PaymentPartnerInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentPartnerInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(plan)
        out.writeString(paymentPartnerId)
    }
}
