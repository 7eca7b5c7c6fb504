package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.VideoPlayerInteractionEventAttributes

/**
 * A change made in the video player's settings (playback speed, resolution, ...), with the product
 * and video it was made on.
 */
class VideoInteractionEvent(attributes: VideoPlayerInteractionEventAttributes) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("productID", attributes.productID)
        putString("productName", attributes.productName)
        putString("videoID", attributes.videoID)
        putString("type", attributes.type)
        putString("clickText", attributes.clickText)
        putString("productType", attributes.productType)
    }

    override fun getEventName() = "video_player_interaction"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = provider == AnalyticsProvider.FIREBASE
}
