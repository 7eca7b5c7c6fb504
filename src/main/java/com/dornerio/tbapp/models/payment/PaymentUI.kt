/*
 * Describes one payment option that Gson builds from JSON. Annotated fields take the named JSON
 * key; the other fields use their own property names as keys.
 */
package com.dornerio.tbapp.models.payment

import com.google.gson.annotations.SerializedName

/**
 * Only description, shortDescription, redirectionUrl, pg, plan and info are declared nullable.
 */
data class PaymentUI(
    val ppid: String,
    val img: String,
    val title: String,
    val shortTitle: String,
    val description: String?,
    val shortDescription: String?,
    @SerializedName("redirection_url")
    val redirectionUrl: String?,
    @SerializedName("pg")
    val pg: String?,
    @SerializedName("plan")
    val plan: String?,
    @SerializedName("info")
    val info: PaymentUiInfo?,
)
