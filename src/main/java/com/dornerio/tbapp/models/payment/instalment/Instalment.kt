/*
 * Instalment holds one instalment parsed by Gson, where JSON "_id" becomes instalmentId, plus
 * display fields with defaults (alertMsg, strokeDirection, statusMsg, statusType, isLast). It
 * implements Parcelable by hand. writeToParcel and Creator.createFromParcel must handle the same
 * fields in the same order, because a Parcel has no field names. CREATOR exposes the Creator to
 * Android.
 */
package com.dornerio.tbapp.models.payment.instalment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Instalment(
    @SerializedName("_id")
    val instalmentId: String,
    val amount: Double,
    val paidAmount: Double,
    val amountToPay: Double,
    val minCost: Double,
    val passDays: Int,
    val transLogId: String,
    var status: String,
    var dueOn: String,
    val paidDate: String,
    var installmentNumber: Int,
    var alertMsg: String? = "",
    var strokeDirection: StrokeEnum? = StrokeEnum.NONE,
    var statusMsg: String? = "",
    var statusType: StatusType? = StatusType.Due,
    var isLast: Boolean = false
) : Parcelable {
    /**
     * Both enums are parceled by constant name, so valueOf throws if a name no longer matches a
     * constant.
     */
    enum class StrokeEnum {
        SIDE, TOP, ALONE, NONE, BOTTOM
    }

    enum class StatusType {
        Paid,
        Overdue,
        Due,
        DueOn
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instalmentId)
        parcel.writeDouble(amount)
        parcel.writeDouble(paidAmount)
        parcel.writeDouble(amountToPay)
        parcel.writeDouble(minCost)
        parcel.writeInt(passDays)
        parcel.writeString(transLogId)
        parcel.writeString(status)
        parcel.writeString(dueOn)
        parcel.writeString(paidDate)
        parcel.writeInt(installmentNumber)
        parcel.writeString(alertMsg)
        // A null is written as flag 0 with no string after it, and a non-null value as 1 followed
        // by its name. The reader must check the flag before reading a string.
        if (strokeDirection == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(strokeDirection!!.name)
        }
        parcel.writeString(statusMsg)
        if (statusType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(statusType!!.name)
        }
        // The Boolean is stored as an Int, where 1 means true.
        parcel.writeInt(if (isLast) 1 else 0)
    }

    /**
     * Returning 0 means no file descriptors are in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Instalment> {
        override fun createFromParcel(parcel: Parcel): Instalment {
            // The arguments are read in write order. Each `!!` relies on its field having been
            // written non-null.
            return Instalment(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else StrokeEnum.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() != 0)
                    StatusType.valueOf(parcel.readString()!!)
                else
                    null,
                parcel.readInt() != 0
            )
        }

        /**
         * Slots start null, as Parcelable array creation requires.
         */
        override fun newArray(size: Int): Array<Instalment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Instalment> = Creator()
    }
}
