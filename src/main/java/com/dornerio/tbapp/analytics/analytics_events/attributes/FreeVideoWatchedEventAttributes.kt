/*
 * Mutable holder of five string fields, each starting empty; @Keep stops code shrinking from
 * removing or renaming it.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class FreeVideoWatchedEventAttributes {
    var entityID : String = ""
    var screen : String = ""
    var clickText : String = ""
    var target : String = ""
    var entityName : String = ""

}
