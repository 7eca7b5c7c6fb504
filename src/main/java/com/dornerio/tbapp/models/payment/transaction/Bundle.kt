/*
 * Holds one bundle entry of a transaction, as Gson reads it from JSON. Each property is filled
 * from the key named in its SerializedName. Every property is nullable, so a missing key leaves
 * null.
 */
package com.dornerio.tbapp.models.payment.transaction

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * bundles is untyped and tests holds untyped items, so Gson fills them with maps, lists or
 * primitives, as the JSON dictates.
 */
@Keep
data class Bundle(
    @SerializedName("assignToSelf")
    val assignToSelf: Boolean?,
    @SerializedName("bundles")
    val bundles: Any?,
    @SerializedName("cost")
    val cost: Double?,
    @SerializedName("groupPurchaseDiscount")
    val groupPurchaseDiscount: Double?,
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
    val type: String?
)
