/*
 * Models one payment transaction as Gson reads it: its bundles, regular and EMI coupons, cost,
 * status and timestamps. The JSON key _id maps to id, and txn_id maps to txnId.
 */
package com.dornerio.tbapp.models.payment.transaction

import androidx.annotation.Keep
import com.dornerio.tbapp.models.payment.orderSummary.Coupons
import com.google.gson.annotations.SerializedName

/**
 * createdOn and updatedOn stay raw strings and emiInstallments stays a plain list of ints, with no
 * parsing or checks in this class.
 */
@Keep
data class Transaction(
    @SerializedName("bundles")
    val bundles: List<Bundle?>?,
    @SerializedName("cost")
    val cost: Double,
    @SerializedName("coupons")
    val coupons: Coupons?,
    @SerializedName("emiCoupons")
    val emiCoupons: Coupons?,
    @SerializedName("createdOn")
    val createdOn: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("sid")
    val sid: String,
    @SerializedName("status")
    val status: String?,
    @SerializedName("txn_id")
    val txnId: String,
    @SerializedName("updatedOn")
    val updatedOn: String,
    @SerializedName("emiInstallments")
    val emiInstallments: List<Int>?
)
