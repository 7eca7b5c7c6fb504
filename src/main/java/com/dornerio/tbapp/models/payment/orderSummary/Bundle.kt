/*
 * Describes one purchasable bundle in an order summary, filled from JSON by Gson through the
 * serialized names.
 */
package com.dornerio.tbapp.models.payment.orderSummary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Bundle(
    @SerializedName("assignToSelf")
    val assignToSelf: Boolean?,
    @SerializedName("bundles")
    val bundles: Any?,

    @SerializedName("cost")
    val cost: Float,

    @SerializedName("groupPurchaseDiscount")
    val groupPurchaseDiscount : Int?,

    @SerializedName("isGroupPurchase")
    val isGroupPurchase: Boolean?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("pid")
    val pid: String?,

    @SerializedName("quantity")
    val quantity: Int?,

    @SerializedName("tests")
    val tests: List<Any?>?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("validity")
    val validity: String?,



    var gst:Double,

    var emiInstallments:List<Int>
)
