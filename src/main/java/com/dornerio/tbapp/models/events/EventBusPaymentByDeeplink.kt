/*
 * Carries a string tag plus an untyped nullable payload that readers must cast.
 */
package com.dornerio.tbapp.models.events

import androidx.annotation.Keep

@Keep
data class EventBusPaymentByDeeplink(
    var tag: String,
    var data: Any?
)
