/*
 * Mutable holder for ten string attributes of an analytics event, all empty by default.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class GalveVanPracticeStartedEventAttributes {
    var entityID: String = ""
    var chapterName: String = ""
    var superGroup: String = ""
    var entityName: String = ""
    /**
     * chapterID and sectionID end in a capital ID, while the completed-event holder uses chapterId
     * and sectionId.
     */
    var chapterID: String = ""
    var target: String = ""
    var sectionID: String = ""
    var sectionName: String = ""
    var productType: String = ""
    var userType: String = ""
}
