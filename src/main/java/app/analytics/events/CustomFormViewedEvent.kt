/*
 * Builds the custom_form_viewed event for FIREBASE only from a ChatMessage. It copies messageId,
 * messageText, senderName and messageType into the screen, entityID, entityName and type keys of a
 * Bundle built once in init.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ChatMessage
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class CustomFormViewedEvent(customFormViewedEventAttributes: ChatMessage) : AnalyticsEvent() {

    companion object {
    }
    private var attributes = ChatMessage()
    private var bundle: Bundle = Bundle()
    private val eventName: String = "custom_form_viewed"

    /**
     * Property initialisers above run before this block, so the assignments here overwrite their
     * default values.
     */
    init {
        attributes = customFormViewedEventAttributes
        val bundle = Bundle()
        bundle.putString("screen", customFormViewedEventAttributes.messageId)
        bundle.putString("entityID", customFormViewedEventAttributes.messageText)
        bundle.putString("entityName", customFormViewedEventAttributes.senderName)
        bundle.putString("type", customFormViewedEventAttributes.messageType)
        this@CustomFormViewedEvent.bundle = bundle
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = eventName

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE
}
