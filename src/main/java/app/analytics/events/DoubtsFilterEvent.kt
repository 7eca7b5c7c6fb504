/*
 * Wraps a doubt-filter action as a Firebase-only event. Three strings from a ProfileInfo are
 * copied into a bundle at construction, and getEntityBundle() returns that same bundle afterwards.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ProfileInfo
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class DoubtsFilterEvent(doubtsFilterEventAttributes: ProfileInfo):AnalyticsEvent7() {

    private var attributes = ProfileInfo()
    private var bundle = Bundle()
    private val eventName = "doubt_filter"

    init {
        attributes = doubtsFilterEventAttributes
        val bundle = Bundle()
        bundle.putString("studentId", doubtsFilterEventAttributes.avatarUrl)
        bundle.putString("type", doubtsFilterEventAttributes.bio)
        bundle.putString("no_of_filters", doubtsFilterEventAttributes.nickname)
        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        // This is a plain equality check, so null and every other provider get false.
        return provider == AnalyticsProvider.FIREBASE
    }

}
