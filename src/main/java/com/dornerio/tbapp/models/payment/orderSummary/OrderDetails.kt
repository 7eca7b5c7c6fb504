/*
 * Describes one order as Gson parses it from JSON. Each annotated field reads the key it names.
 * finalCost, the only mutable field, has no annotation, so it maps to the key "finalCost".
 */
package com.dornerio.tbapp.models.payment.orderSummary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderDetails(
    @SerializedName("bundles")
    val bundles: List<Bundle>,
    @SerializedName("cost")
    val cost: Double,
    @SerializedName("coupons")
    val coupons: Coupons?,
    @SerializedName("emiCoupons")
    val emiCoupons: Coupons?,
    @SerializedName("createdOn")
    val createdOn: String,
    @SerializedName("gstData")
    val gstData: GstData,
    @SerializedName("_id")
    val id: String,
    @SerializedName("sid")
    val sid: String,
    @SerializedName("status")
    val status: String?,
    @SerializedName("txn_id")
    val txnId: String,
    @SerializedName("updatedOn")
    val updatedOn: String?,
    @SerializedName("emiInstallments")
    val emiInstallments: List<Int>?,
    var finalCost: Double,
)
