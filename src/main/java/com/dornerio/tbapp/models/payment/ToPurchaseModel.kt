/*
 * Carries one item being bought between Android components as a Parcelable: its price, coupon,
 * offer and discount values, optional bundles, instalment state and EMI lists. writeToParcel and
 * CREATOR.createFromParcel form a matched pair. The writer emits every field in a fixed order, and
 * the reader consumes them in that same order, so both must change together. Each nullable nested
 * object and list is framed by a leading int flag, 0 for absent and 1 for present. isEMIAvailable
 * and isPaymentInInstalment work out checkout options from the cost, the EMI list and the
 * instalment status.
 */
package com.dornerio.tbapp.models.payment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.dornerio.tbapp.models.bundles.DraveToBundle
import com.dornerio.tbapp.models.velviRa.Emi
import com.dornerio.tbapp.models.payment.instalment.InstalmentDetails
import kotlinx.parcelize.parcelableCreator

@Keep
data class ToPurchaseModel(
    var cost: Int,
    var oldCost: Int,
    val title: String,
    val productId: String,
    val productType: String,
    val offerEndTime: String?,
    val offerStartTime: String?,
    var offerId: String?,
    val curTime: String?,
    var couponCode: String? = "",
    var screen: String = "",
    var tabName: String = "",
    var productCategory: String,
    var costWithoutCoupon: Int,
    var draveToBundle: DraveToBundle? = null,
    val instalmentDetails: InstalmentDetails? = null,
    var emis: List<Emi>? = null,
    var emisWithoutCoupon: List<Emi>? = null,
    var discountType: String? = "",
    var discountValue:Long = 0,
    val goalBundle: PurchaseGoalBundle? = null,
    val isSkillCourse: Boolean = false,
    val passBundle: PurchasePassBundle? = null
) : Parcelable {

    /**
     * True only when emis holds at least one entry, cost is nonzero and no instalment is in
     * progress; for example, two EMIs with cost 0 give false, and so do two EMIs with instalment
     * status partial.
     */
    fun isEMIAvailable(): Boolean {
        return (emis !== null && emis.isNullOrEmpty() == false) && cost != 0 && !isPaymentInInstalment()
    }

    /**
     * Matches the status text exactly, so only partial and inComplete count; any other value, or a
     * missing instalmentDetails, gives false.
     */
    fun isPaymentInInstalment(): Boolean {
        return instalmentDetails != null && (instalmentDetails.status == "partial" || instalmentDetails.status == "inComplete")
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ToPurchaseModel> = object : Parcelable.Creator<ToPurchaseModel> {
            override fun createFromParcel(parcel: Parcel): ToPurchaseModel {
                // Reads in the same order writeToParcel writes; title, productId, productType,
                // screen, tabName and productCategory must have been written non-null, since !!
                // throws on null.
                return ToPurchaseModel(
                    cost = parcel.readInt(),
                    oldCost = parcel.readInt(),
                    title = parcel.readString()!!,
                    productId = parcel.readString()!!,
                    productType = parcel.readString()!!,
                    offerEndTime = parcel.readString(),
                    offerStartTime = parcel.readString(),
                    offerId = parcel.readString(),
                    curTime = parcel.readString(),
                    couponCode = parcel.readString(),
                    screen = parcel.readString()!!,
                    tabName = parcel.readString()!!,
                    productCategory = parcel.readString()!!,
                    costWithoutCoupon = parcel.readInt(),
                    draveToBundle = if (parcel.readInt() == 0) null else {
                        // Read only when the preceding flag int is nonzero, matching
                        // writeDraveToSelectedBundle.
                        DraveToBundle.CREATOR.createFromParcel(
                            parcel
                        )
                    },
                    instalmentDetails = if (parcel.readInt() == 0) null else InstalmentDetails.CREATOR.createFromParcel(
                        parcel
                    ),
                    emis = if (parcel.readInt() == 0) null else arrayListOf<Emi>().apply {
                        // The count written by writeEmis follows the flag; for two EMIs the parcel
                        // holds 1, 2, then each Emi.
                        repeat(parcel.readInt()) {
                            add(Emi.CREATOR.createFromParcel(parcel))
                        }
                    },
                    emisWithoutCoupon = if (parcel.readInt() == 0) null else arrayListOf<Emi>().apply {
                        repeat(parcel.readInt()) {
                            add(Emi.CREATOR.createFromParcel(parcel))
                        }
                    },
                    discountType = parcel.readString(),
                    discountValue = parcel.readLong(),
                    goalBundle = if (parcel.readInt() == 0) null else {
                        // Obtains the creator of PurchaseGoalBundle to read its fields.
                        parcelableCreator<PurchaseGoalBundle>().createFromParcel(parcel)
                    },
                    isSkillCourse = parcel.readInt() != 0,
                    passBundle = if (parcel.readInt() == 0) null else {
                        parcelableCreator<PurchasePassBundle>().createFromParcel(parcel)
                    }
                )
            }

            // Returns an array of nulls for the platform to fill with unparcelled items.
            override fun newArray(size: Int): Array<ToPurchaseModel?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here defines the parcel layout; adding or moving a field needs the same change
     * in createFromParcel, or every later read is misaligned.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(cost)
            writeInt(oldCost)
            writeString(title)
            writeString(productId)
            writeString(productType)
            writeString(offerEndTime)
            writeString(offerStartTime)
            writeString(offerId)
            writeString(curTime)
            writeString(couponCode)
            writeString(screen)
            writeString(tabName)
            writeString(productCategory)
            writeInt(costWithoutCoupon)
            writeDraveToSelectedBundle(out, flags)
            writeInstalmentDetails(out, flags)
            writeEmis(out, flags)
            writeEmisWithoutCoupon(out, flags)
            writeString(discountType)
            writeLong(discountValue)
            writeGoalBundle(out, flags)
            writeInt(if (isSkillCourse) 1 else 0)
            writePassBundle(out, flags)
        }
    }

    /**
     * Flag 0 marks absence; otherwise flag 1 comes before the bundle's own data, which the reader
     * decodes through parcelableCreator.
     */
    private fun writePassBundle(out: Parcel, flags: Int) {
        if (passBundle == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            passBundle.writeToParcel(out, flags)
        }
    }

    private fun writeGoalBundle(out: Parcel, flags: Int) {
        if (goalBundle == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            goalBundle.writeToParcel(out, flags)
        }
    }

    /**
     * Writes flag 1, the size, then each Emi; an empty list still writes 1 and 0, so it reads back
     * as empty, not null.
     */
    private fun writeEmis(out: Parcel, flags: Int) {
        if (emis == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(emis!!.size)
            emis?.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    private fun writeEmisWithoutCoupon(out: Parcel, flags: Int) {
        if (emisWithoutCoupon == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(emisWithoutCoupon!!.size)
            emisWithoutCoupon?.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    private fun writeDraveToSelectedBundle(out: Parcel, flags: Int) {
        if (draveToBundle == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            draveToBundle!!.writeToParcel(out, flags)
        }
    }

    private fun writeInstalmentDetails(out: Parcel, flags: Int) {
        if (instalmentDetails == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            instalmentDetails.writeToParcel(out, flags)
        }
    }
}
