/*
 * Data class whose five fields all have defaults, so callers may pass any subset by name.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class GlobalTestSeriesExploreActivityEventAttributes(
    var category: String ="",
    var screen: String ="",
    var userType: String ="",
    var type: String = "",
    var isEnrolled: Boolean = false

) {

    /**
     * Both nested classes declare only empty companions and hold no state.
     */
    companion object Constants {

        class InstanceHolder {
            companion object
        }


        class ExploreInstanceHolder {
            companion object
        }

    }
}
