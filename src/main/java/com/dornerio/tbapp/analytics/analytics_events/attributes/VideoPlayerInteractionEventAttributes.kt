/*
 * Holds the product, video and click details of one video player interaction, plus two constant
 * strings reachable without an instance.
 */
package com.dornerio.tbapp.analytics.analytics_events.attributes

import androidx.annotation.Keep

@Keep
data class VideoPlayerInteractionEventAttributes(
    val productID: String,
    val productName: String,
    val videoID: String,
    val type: String,
    val clickText: String,
    val productType: String
) {
    companion object {
        const val RESOLUTION_CHANGED = "ResolutionChanged"
        const val PLAYBACK_CHANGED_SPEED = "PlaybackSpeedChanged"
    }
}
