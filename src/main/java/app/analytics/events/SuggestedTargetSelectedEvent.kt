/*
 * Sends a suggested-target selection to Firebase only, under the name "target_suggested". The
 * constructor copies seven fields of a MediaItemDetails into a bundle once, and getEntityBundle()
 * returns that bundle on every call.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.MediaItemDetails
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class SuggestedTargetSelectedEvent(suggestedTargetSelectedEventAttributes : MediaItemDetails):
    AnalyticsEvent7() {

    /**
     * Overwritten by the constructor argument in init.
     */
    private var attributes = MediaItemDetails()

    private var bundle = Bundle()

    private val eventName = "target_suggested"

    init {
        attributes = suggestedTargetSelectedEventAttributes
        val bundle = Bundle()
        bundle.putString("entityID", suggestedTargetSelectedEventAttributes.title)
        bundle.putString("target", suggestedTargetSelectedEventAttributes.url)
        bundle.putString("entityName", suggestedTargetSelectedEventAttributes.subtitle)
        bundle.putString("type", suggestedTargetSelectedEventAttributes.thumbnailUrl)
        bundle.putString("category", suggestedTargetSelectedEventAttributes.author)
        // This is the only putInt in the bundle, so this entry stays an int.
        bundle.putInt("isSuccess", suggestedTargetSelectedEventAttributes.durationSeconds)
        bundle.putString("screen", suggestedTargetSelectedEventAttributes.category)
        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        // Null and any other provider return false.
        return provider == AnalyticsProvider.FIREBASE
    }
}
