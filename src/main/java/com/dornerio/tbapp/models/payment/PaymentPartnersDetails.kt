/*
 * Lists the payment media on offer and the order to show them in, as parsed by Gson; getList turns
 * the sequence strings into media by reading fields of this object by reflection, and
 * paymentPartner carries the per-type partner maps.
 */
package com.dornerio.tbapp.models.payment

import com.google.gson.annotations.SerializedName

data class PaymentPartnersDetails(
    @SerializedName("sequence")
    val sequence: List<String>,
    @SerializedName("cards")
    val cards: PaymentMedium?,
    @SerializedName("netbanking")
    val netbanking: PaymentMedium?,
    @SerializedName("upi")
    val upi: PaymentMedium?,
    @SerializedName("wallet")
    val wallet: PaymentMedium?,
    @SerializedName("payInEMI")
    val payInEMI: PaymentMedium?,
    @SerializedName("bnpl")
    val bnpl: PaymentMedium?,
    @SerializedName("sharePayment")
    val sharePayment: PaymentMedium?,
    @SerializedName("paymentPartner")
    val paymentPartner: PaymentPartnerContainer
) {
    // Resolves each entry of sequence to the field of the same name and keeps the non-empty media in that order
    fun getList(): List<PaymentMedium> {
        val list: MutableList<PaymentMedium> = mutableListOf()

        sequence.forEach {
            val paymentMedium =
                try {
                    // The string is used as a field name; a missing field or a failed read throws,
                    // and the exception is printed and turned into null so that entry alone is
                    // skipped.
                    PaymentPartnersDetails::class.java.getDeclaredField(it).get(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

            // Drops nulls, fields that are not PaymentMedium such as "sequence", and media without
            // card items; for example, sequence ["upi","cards"] with empty cards yields only upi.
            if (paymentMedium is PaymentMedium && paymentMedium.cardItems.size > 0) {
                list.add(paymentMedium)
            }
        }

        return list
    }
}
