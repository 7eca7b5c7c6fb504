/*
 * Reports a test series click, built from a ChatMessageState snapshot, to WEB_ENGAGE and BRANCH.
 * It keeps no Bundle. getAttributes refills the inherited map with eight entries on each call, and
 * getWebEngageAttributes returns that map cast to string keys.
 */
package app.analytics.events

import app.analytics.ChatMessageState
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class TestSeriesClickedEvent(attributes: ChatMessageState): AnalyticsEvent() {

    private var attributes=ChatMessageState()
    private val eventName = "zaltetia_test_series_clicked"

    init {
        // The parameter shadows the property, so the "this." prefix is needed to assign the field.
        this.attributes=attributes
    }

    override fun getEventName(): String {
        return  eventName
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<Any, Any> {
        // Resetting first means each call returns exactly these eight keys. Values come from
        // fields with other names, e.g. typing is stored under isPaid and status under
        // testSeriesID.
        map = HashMap()
        super.putAttribute("productID", this.attributes.avatarUrl)
        super.putAttribute("productName", this.attributes.nickname)
        super.putAttribute("screen", this.attributes.message)
        super.putAttribute("isPaid", this.attributes.typing)
        super.putAttribute("testSeriesName", this.attributes.timestamp)
        super.putAttribute("testSeriesID", this.attributes.status)
        super.putAttribute("goalID", this.attributes.sender)
        super.putAttribute("goalName", this.attributes.roomId)
        return map as HashMap<Any, Any>
    }

    /**
     * Null and every provider other than WEB_ENGAGE and BRANCH get false.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when(provider) {
            AnalyticsProvider.WEB_ENGAGE, AnalyticsProvider.BRANCH -> true
            else -> false
        }
    }

    companion object
}
