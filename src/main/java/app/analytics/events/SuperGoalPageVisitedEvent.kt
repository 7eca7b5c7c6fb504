package app.analytics.events

import app.analytics.VideoDetails
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * Analytics event for the zaltetia goal page, sent only to WebEngage and Branch; the
 * attributes object is kept by reference, so later edits to it show up in the maps built
 * afterwards.
 */
class SuperGoalPageVisitedEvent(superGoalPageVisitedEventAttributes: VideoDetails) : AnalyticsEvent() {
    private val eventName: String = "zaltetia_goal_page_visited"
    private var attributes = VideoDetails()


    init {
        attributes = superGoalPageVisitedEventAttributes
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return (provider == AnalyticsProvider.WEB_ENGAGE || provider == AnalyticsProvider.BRANCH)
    }


    /**
     * Builds a new map on every call, so the values are read at call time, not at construction.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return hashMapOf(
                "isPaid" to attributes.isWatched,
                "screen" to attributes.videoId,
                "productName" to attributes.videoUrl,
                "productID" to attributes.videoTitle,
                "version" to attributes.videoDuration,
                "goalID" to attributes.thumbnailUrl,
                "goalName" to attributes.videoDescription,
        )
    }

    /**
     * Unlike the WebEngage map, this leaves out "version"; each call replaces the shared map field
     * with a fresh one.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any?>()
        map.apply {
            putAttribute("isPaid", attributes.isWatched)
            putAttribute("screen", attributes.videoId)
            putAttribute("productID", attributes.videoTitle)
            putAttribute("productName", attributes.videoUrl)
            putAttribute("goalID", attributes.thumbnailUrl)
            putAttribute("goalName", attributes.videoDescription)

        }
        return map
    }

    companion object
}
