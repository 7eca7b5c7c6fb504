/*
 * Popup content for a coupon campaign, mapped from JSON by Gson through the @SerializedName keys.
 */
package com.dornerio.tbapp.models.dynamicCoupons

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * showPopup is false when the key is absent.
 */
@Keep
data class CampaignDetails(
    @SerializedName("image")
    var image: String,
    @SerializedName("popupDescription")
    var popupDesc: String,
    @SerializedName("popupTitle")
    var popupTitle: String,
    @SerializedName("showPopup")
    var showPopup: Boolean = false
)
