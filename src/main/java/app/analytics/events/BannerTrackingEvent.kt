package app.analytics.events

import android.os.Bundle
import app.analytics.AccountRecord
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * A promotional banner shown or tapped. The banner holders fill an AccountRecord whose fields carry
 * the banner: accountId the targets, countryCode the title, locale the image, token the deeplink,
 * createdAt/updatedAt the show window, displayName the banner id, avatarUrl the screen, timezone the
 * slot ("..._TOP"), language/region the goal id and title. The default event name is chosen here.
 */
class BannerTrackingEvent(
    private val record: AccountRecord,
    private val eventName: String = "banner_clicked"
) : AnalyticsEvent() {

    override fun getEntityBundle(): Bundle? {
        val data = Bundle()
        data.putString("entityID", record.displayName)
        data.putString("entityName", record.countryCode)
        data.putString("screen", record.avatarUrl)
        return data
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        map = HashMap<String, Any>()
        putAttribute("targets", record.accountId)
        putAttribute("bannerTitle", record.countryCode)
        putAttribute("imageUrl", record.locale)
        putAttribute("deeplink", record.token)
        putAttribute("showFrom", record.createdAt)
        putAttribute("showTill", record.updatedAt)
        putAttribute("bannerID", record.displayName)
        putAttribute("screen", record.avatarUrl)
        putAttribute("position", record.timezone)
        putAttribute("goalID", record.language)
        putAttribute("goalTitle", record.region)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return (provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE)
    }

    override fun getEventName(): String {
        return eventName
    }
}
