/*
 * Holds GST figures for an order: course and pass rates, a total and the Distribution entries that
 * split it.
 */
package com.dornerio.tbapp.models.payment.orderSummary

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * gstAmount and gst have no serialized name and, being var, can be reassigned after parsing.
 */
@Keep
data class GstData(
    @SerializedName("courseGST")
    val courseGST: Float,

    @SerializedName("valneTroRatio")
    val valneTroRatio: Double?,

    @SerializedName("_id")
    val id: String,

    @SerializedName("passGST")
    val passGST: Float,

    @SerializedName("type")
    val type: String?,

    @SerializedName("total")
    val total: Double,

    @SerializedName("distribution")
    val distributions:List<Distribution>,

    var gstAmount:Double,

    var gst:Double
)
