/*
 * Mutable attribute holder for a subject-notes visit, defaulting to empty strings and unpaid,
 * where productId alone accepts null.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class ZaltetiaSubjectNotesVisitedEventAttributes {
    var subjectId: String = ""
    var productId: String? = ""
    var screen: String = ""
    var isPaid: Boolean = false
    var productName: String = ""
    var subjectName: String = ""
}
