/*
 * Describes the game-component-activity event, which is sent to both Firebase and WebEngage with
 * the same seven goal, campaign, reward and user fields under identical keys. The constructor
 * fills the bundle once from the argument, and getAttributes rebuilds the inherited map from the
 * stored attributes on each call. getWebEngageAttributes hands back that same map with nullable
 * key and value types.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.GameComponentClickedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * This class defines the "game_component_activity" event. BOTH FIREBASE AND WEBENGAGE
 */
class GameComponentActivityEvent(
    attributes: GameComponentClickedEventAttributes
) : AnalyticsEvent() {
    private val eventName: String = "game_component_activity"

    private var bundle = Bundle()
    /**
     * Public and lateinit, but set in init during construction, so reading it never throws.
     * Outside code can still replace it, which changes maps built later but not the bundle already
     * built.
     */
    lateinit var attributes:  GameComponentClickedEventAttributes
    init {
        this.attributes = attributes
        bundle.putString("goalID", attributes.goalID)
        bundle.putString("campaignID", attributes.campaignID)
        bundle.putString("campaignType", attributes.campaignType)
        bundle.putString("screen", attributes.screen)
        bundle.putString("category", attributes.category)
        bundle.putBoolean("rewardWon", attributes.rewardWon)
        bundle.putString("userType", attributes.userType)

    }

    companion object {
    }

    /****  Always use bundles to pass data *****/
    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return getAttributes() as HashMap<String?, Any?>
    }

    override fun getAttributes(): HashMap<*, *>? {
        map = hashMapOf()
        putAttribute("goalID", attributes.goalID)
        putAttribute("campaignID", attributes.campaignID)
        putAttribute("campaignType", attributes.campaignType)
        putAttribute("screen", attributes.screen)
        putAttribute("category", attributes.category)
        putAttribute("rewardWon", attributes.rewardWon)
        putAttribute("userType", attributes.userType)

        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        // A null provider gives false.
        return provider == AnalyticsProvider.WEB_ENGAGE || provider == AnalyticsProvider.FIREBASE
    }

}
