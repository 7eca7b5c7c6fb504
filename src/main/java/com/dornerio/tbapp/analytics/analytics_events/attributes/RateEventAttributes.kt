package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

/**
 * Attributes of the rate event: the rated entity, where the rating was asked ("Regular", "Popup")
 * and the screen.
 */
@Keep
class RateEventAttributes(
    var entityId: String?,
    var type: String?,
    var entityName: String?,
    var ratingSource: String?,
    var screen: String?
)
