package com.dornerio.tbapp.models.payment.orderSummary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * finalCost has no serialized-name annotation and is a var, so it is set after parsing rather than
 * read from the response; nullable fields may be absent.
 */
@Keep
data class OrderDetails(
    @c_2("bundles")
    val bundles: List<Bundle>,
    @c_2("cost")
    val cost: Double,
    @c_2("coupons")
    val coupons: Coupons?,
    @c_2("emiCoupons")
    val emiCoupons: Coupons?,
    @c_2("createdOn")
    val createdOn: String,
    @c_2("gstData")
    val gstData: GstData,
    @c_2("_id")
    val id: String,
    @c_2("sid")
    val sid: String,
    @c_2("status")
    val status: String?,
    @c_2("txn_id")
    val txnId: String,
    @c_2("updatedOn")
    val updatedOn: String?,
    @c_2("emiInstallments")
    val emiInstallments: List<Int>?,
    var finalCost: Double,
)
