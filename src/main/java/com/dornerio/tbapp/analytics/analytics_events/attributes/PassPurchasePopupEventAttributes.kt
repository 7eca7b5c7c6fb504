package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

/**
 * Attributes of the pass purchase popup events.
 */
@Keep
class PassPurchasePopupEventAttributes(
    var category: String,
    var screen: String,
    var userStage: String,
    var duration: String,
    var backButtonClicked: String = "",
    var productId: String = "",
    var productName: String = ""
)
