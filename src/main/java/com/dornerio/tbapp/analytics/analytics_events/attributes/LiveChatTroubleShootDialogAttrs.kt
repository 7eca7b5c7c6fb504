/*
 * Data class with one read-only string field that defaults to "true".
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class LiveChatTroubleShootDialogAttrs(
    val isShowing: String = "true"
) {
}
