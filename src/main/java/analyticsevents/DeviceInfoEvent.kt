package analyticsevents

import android.os.Bundle
import app.analytics.DeviceInfo2
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * A free-demo module opened from a course that is not premium; sent to Firebase and WebEngage.
 * The course screen carries its details in [DeviceInfo2]'s fields: product id in userId, course
 * title in appVersion, screen in deviceId, target in platform, module id and name in sessionId and
 * locale.
 */
class DeviceInfoEvent(private val info: DeviceInfo2) : AnalyticsEvent() {

    override fun getEventName(): String = "demo_module_clicked"

    override fun getEntityBundle(): Bundle = toBundle()

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("productID", info.userId)
        putAttribute("productName", info.appVersion)
        putAttribute("screen", info.deviceId)
        putAttribute("target", info.platform)
        putAttribute("moduleID", info.sessionId)
        putAttribute("moduleName", info.locale)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE ||
            provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
}
