/*
 * Reports signUp to five providers: FIREBASE, BRANCH, FB, MIX_PANEL and WEB_ENGAGE. The only value
 * it carries is the preferred language.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A finished sign-up, under the name sign-in/sign-up events use for it.
 */
class SignUpEvent : AnalyticsEvent() {

    override fun getEventName(): String = "signUp"

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        // The language is read from AppPrefs at call time, so the Bundle and the map each reflect
        // the preference when they are built, not when the event was created.
        putAttribute("language", app.prefs.AppPrefs.getPrefLanguage())
        return map
    }

    override fun getEntityBundle(): Bundle = Bundle().apply {
        putString("language", app.prefs.AppPrefs.getPrefLanguage())
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean = when (provider) {
        AnalyticsProvider.FIREBASE, AnalyticsProvider.BRANCH, AnalyticsProvider.FB,
        AnalyticsProvider.MIX_PANEL, AnalyticsProvider.WEB_ENGAGE -> true
        else -> false
    }
}
