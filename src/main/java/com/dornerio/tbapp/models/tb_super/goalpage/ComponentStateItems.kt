/*
 * Describes one UI component's state: type, visibility, image, colors, texts and deeplink, with
 * empty or null defaults.
 */
package com.dornerio.tbapp.models.tb_super.goalpage

import androidx.annotation.Keep

@Keep
data class ComponentStateItems (
    val type: String = "",
    val image: String? = "",
    val bgColors: List<String>? = null,
    val isVisible: Boolean = false,
    val uiType: String? = "",
    val title: String? = null,
    val description: String? = null,
    val ctaText: String? = null,
    val deeplink: String? = null
){

    /**
     * Known uiType values for coupon banners: daily or sale.
     */
    companion object {
        const val BANNER_COUPON_DAILY_UI_TYPE = "daily"
        const val BANNER_COUPON_SALE_UI_TYPE = "sale"
    }
}
