/*
 * Mutable attribute holder for a visit event whose fields start empty or false, and @Keep
 * preserves its names through code shrinking.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class ZaltetiaCaltaZaVisitedEventAttributes {
    var caltaZaId: String = ""
    /**
     * This field is nullable but starts as an empty string, so readers see both null and "".
     */
    var productId: String? = ""
    var screen: String = ""
    var isPaid: Boolean = false
    var productName: String = ""
    var caltaZaName: String = ""
    var goalId: String = ""
    var goalTitle: String = ""
}
