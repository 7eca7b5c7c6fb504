package app.analytics.events

import android.os.Bundle
import app.analytics.ChatMessageDetails
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A click on a card or button. The callers fill ChatMessageDetails as a click source: chatId is the
 * category, messageType the "category~id" label, senderName the clicked text, messageBody the
 * action and messageId the "action~id" entity. Empty fields are left out.
 */
class UserClickEvent(private val clickSourceDetails: ChatMessageDetails) : AnalyticsEvent() {

    override fun getEventName(): String = "user_click"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("category", clickSourceDetails.chatId)
        putAttribute("label", clickSourceDetails.messageType)
        putAttribute("clickText", clickSourceDetails.senderName)
        putAttribute("action", clickSourceDetails.messageBody)
        putAttribute("entityID", clickSourceDetails.messageId)
        putAttribute("url", clickSourceDetails.attachmentUrl)
        putAttribute("threadID", clickSourceDetails.threadId)
        putAttribute("entityName", clickSourceDetails.recipientName)
        putAttribute("time", clickSourceDetails.sentAt)
        putAttribute("status", clickSourceDetails.status)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean =
        provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE
}
