/*
 * Holds the partner entries for each payment type. Gson reads them from the JSON keys named in the
 * annotations, and each type maps a string key to that type's partner object.
 */
package com.dornerio.tbapp.models.payment

import com.google.gson.annotations.SerializedName
import com.dornerio.tbapp.models.payment.bnpl.BNPLPartner
import com.dornerio.tbapp.models.payment.netbanking.NetbankingPartner
import com.dornerio.tbapp.models.payment.payInEMI.PayInEMIPartner
import com.dornerio.tbapp.models.payment.upi.UpiPartner
import com.dornerio.tbapp.models.payment.wallet.WalletPartner

/**
 * Reached through PaymentPartnersDetails.paymentPartner; only netbanking, upi, wallet, payInEMI
 * and bnpl have maps, while cards and sharePayment have none.
 */
data class PaymentPartnerContainer(
        @SerializedName("netbanking")
        val netbankingMap: Map<String, NetbankingPartner>,
        @SerializedName("upi")
        val upiMap: Map<String, UpiPartner>,
        @SerializedName("wallet")
        val walletMap: Map<String, WalletPartner>,
        @SerializedName("payInEMI")
        val payInEMIMap: Map<String, PayInEMIPartner>,
        @SerializedName("bnpl")
        val bnplMap: Map<String, BNPLPartner>
)
