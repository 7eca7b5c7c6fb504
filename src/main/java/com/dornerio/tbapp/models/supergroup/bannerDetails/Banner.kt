/*
 * Gson model of one banner: image and url are declared non-null, while the deeplink, timer,
 * product, promotion and key fields may be absent and come back null.
 */
package com.dornerio.tbapp.models.supergroup.bannerDetails

import com.google.gson.annotations.SerializedName

/**
 * Timer fields, timerActive included, are kept as raw strings rather than dates or booleans, so
 * this class does no parsing of them.
 */
data class Banner(
    @SerializedName(value = "image")
    val image: String,
    @SerializedName(value = "url")
    val url: String,
    @SerializedName(value = "deeplink")
    val deeplink: String?,
    @SerializedName(value = "timerStartTime")
    val timerStartTime: String?,
    @SerializedName("timerEndTime")
    val timerEndTime: String?,
    @SerializedName("timerText")
    val timerText: String?,
    @SerializedName("timerActive")
    val timerActive: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("productName")
    val productName: String?,
    @SerializedName("promotionId")
    val promotionId: String?,
    @SerializedName("promotionName")
    val promotionName: String?,
    @SerializedName("promotionType")
    val promotionType: String?,
    @SerializedName("key")
    val key: String?
)
