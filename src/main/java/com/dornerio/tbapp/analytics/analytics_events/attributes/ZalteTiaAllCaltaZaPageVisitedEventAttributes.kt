/*
 * Mutable analytics event attribute holder: a paid flag that starts false and five strings.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class ZalteTiaAllCaltaZaPageVisitedEventAttributes {
    var isPaid: Boolean = false
    /**
     * This is the only nullable field; it starts empty but may be set to null.
     */
    var productId: String? = ""
    var screen: String = ""
    var goalID: String = ""
    var goalTitle: String = ""
    var productName: String = ""
}
