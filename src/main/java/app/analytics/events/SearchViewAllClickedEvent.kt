/*
 * Sends search_view_all_clicked to FIREBASE only. It takes the answer and question of a
 * PairEventAttributes as the screen and type keys of a Bundle built once at construction.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.PairEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class SearchViewAllClickedEvent(attribute: PairEventAttributes) : AnalyticsEvent() {


    companion object {
    }
    private var attributes = PairEventAttributes()
    private var bundle: Bundle = Bundle()

    init {
        attributes = attribute
        val bundle = Bundle()
        bundle.putString("screen", attribute.answer)
        bundle.putString("type", attribute.question)
        // Replaces the empty Bundle assigned at declaration with the filled local one. The
        // qualified this keeps the local name from shadowing the property.
        this@SearchViewAllClickedEvent.bundle = bundle
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE

    override fun getEventName(): String = "search_view_all_clicked"
}
