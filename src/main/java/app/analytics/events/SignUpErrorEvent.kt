/*
 * Reports a signup_error event to WebEngage only. The payload is a map of screen, client and
 * error, rebuilt from the stored SignUpErrorAttributes on each getAttributes call.
 */
package app.analytics.events

import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.SignUpErrorAttributes

class SignUpErrorEvent : AnalyticsEvent{

    private val attributes:SignUpErrorAttributes
    constructor(attributes: SignUpErrorAttributes){
        this.attributes = attributes
    }
    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        // Unchecked cast: because generics are erased, only the HashMap class is checked.
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("screen",attributes.screen)
        putAttribute("client",attributes.client)
        putAttribute("error",attributes.error)
        // This is an exact, case-sensitive match: client "truecaller" adds truecaller_error_code,
        // while "Truecaller" or null leaves the map at three keys.
        if(attributes.client == "truecaller"){
            putAttribute("truecaller_error_code",attributes.trueCallerErrorCode)
        }

        return map
    }

    override fun isSupportedBy(channel: AnalyticsProvider?): Boolean {
        return when (channel) {
            AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

    override fun getEventName(): String = Companion.eventName

    companion object {
        const val eventName = "signup_error"
    }
}
