/*
 * Represents a view-item event sent only to the BRANCH provider. Instead of filling a Bundle, it
 * keeps the ListingState it was built with, which getViewContentAttributes hands back. Its event
 * name is the name of the VIEW_ITEM constant.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ListingState
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import io.branch.referral.util.BRANCH_STANDARD_EVENT

class ViewContentEvent(viewContentEventAttributes: ListingState) : AnalyticsEvent(){

    private var attributes = ListingState()
    private var items: ArrayList<Any> = ArrayList()

    init {
        attributes = viewContentEventAttributes
        items = attributes.items

    }

    /**
     * Overrides only to call the inherited implementation, so the result is whatever
     * AnalyticsEvent's toBundle produces.
     */
    override fun toBundle(): Bundle = super.toBundle()

    override fun getEventName(): String = BRANCH_STANDARD_EVENT.VIEW_ITEM.name

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.BRANCH

    fun getViewContentAttributes(): ListingState {
        return attributes
    }
}
