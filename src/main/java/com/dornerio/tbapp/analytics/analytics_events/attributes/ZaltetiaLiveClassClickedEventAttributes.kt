/*
 * Mutable analytics event attribute holder: a paid flag that starts false and nine strings, all
 * initially empty.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class ZaltetiaLiveClassClickedEventAttributes {
    var isPaid: Boolean = false
    var caltaZaId: String = ""
    var liveClassId: String = ""
    /**
     * productId and goalID are nullable, unlike the other strings, so readers must allow for null.
     */
    var productId: String? = ""
    var screen: String = ""
    var productName: String = ""
    var goalID: String? = ""
    var goalName: String = ""
    var caltaZaName: String = ""
    var liveClassName: String = ""
}
