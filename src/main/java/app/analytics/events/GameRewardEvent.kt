/*
 * Builds a game reward analytics event from a SextupleEventAttributes, taking the event name from
 * the GameRewardType given at construction rather than from the attributes. The six attribute
 * fields go into a Bundle once in init and into a fresh map on each getAttributes call, under the
 * same keys. getWebEngageAttributes returns that map cast, and both WEB_ENGAGE and FIREBASE are
 * accepted.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.events.GameRewardEvent.GameRewardCompanion.GameRewardType
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import app.analytics.SextupleEventAttributes

class GameRewardEvent(
    attributes: SextupleEventAttributes,
    private val eventType: GameRewardType
) : AnalyticsEvent7() {

    companion object GameRewardCompanion {
        /**
         * Each constant maps to exactly one event name in getEventName.
         */
        enum class GameRewardType {
            GAME_REWARD_WON,
            GAME_COUPON_CLAIMED,
        }
    }

    private var attributes = SextupleEventAttributes()
    private var bundle = Bundle()

    init {
        this.attributes = attributes
        val bundle = Bundle()
        bundle.putString("goalID", attributes.title)
        bundle.putString("goalName", attributes.subtitle)
        bundle.putString("campaignID", attributes.ctaText)
        bundle.putString("campaignName", attributes.ctaUrl)
        bundle.putString("campaignType", attributes.imageUrl)
        bundle.putString("couponCode", attributes.badge)
        this.bundle = bundle
    }

    override fun getAttributes(): HashMap<*, *> {
        map = hashMapOf()
        putAttribute("goalID", this.attributes.title)
        putAttribute("goalName", this.attributes.subtitle)
        putAttribute("campaignID", this.attributes.ctaText)
        putAttribute("campaignName", this.attributes.ctaUrl)
        putAttribute("campaignType", this.attributes.imageUrl)
        putAttribute("couponCode", this.attributes.badge)
        return map
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        // This when is an expression over the enum, so it must be exhaustive: a new GameRewardType
        // will not compile until it gets a name here. For example, GAME_COUPON_CLAIMED yields
        // game_coupon_claimed.
        return when (eventType) {
            GameRewardType.GAME_REWARD_WON -> "game_reward_won"
            GameRewardType.GAME_COUPON_CLAIMED -> "game_coupon_claimed"
        }
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.WEB_ENGAGE,
            AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }

}
