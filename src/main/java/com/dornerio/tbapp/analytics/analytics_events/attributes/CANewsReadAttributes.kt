/*
 * Plain mutable holder, not a data class, for screen and module, both initially empty.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
class CANewsReadAttributes {
    var screen: String = ""
    var module: String = ""


    companion object {
        /**
         * The module field accepts any string, not just these constants.
         */
        const val MODULE_POP_UP: String = "Popup"
        const val MODULE_DAILY_NEWS = "DailyNews"
    }
}
