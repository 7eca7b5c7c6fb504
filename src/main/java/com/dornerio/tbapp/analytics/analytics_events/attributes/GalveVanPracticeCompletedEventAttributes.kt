/*
 * Mutable holder for ten string attributes of an analytics event, all empty by default.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class GalveVanPracticeCompletedEventAttributes {
    /**
     * Capital ID here, unlike entityId in the notes and PDF holders.
     */
    var entityID: String = ""
    var chapterId: String = ""
    var sectionId: String = ""
    var entityName: String = ""
    var chapterName: String = ""
    var target: String = ""
    var sectionName: String = ""
    var superGroup: String = ""
    var productType: String = ""
    var userType: String = ""
}
