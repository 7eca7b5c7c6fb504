/*
 * Turns a goal pitch banner click into an event sent only to WebEngage, with its attributes taken
 * from a carousel attribute object. The primary constructor takes those carousel attributes
 * directly. The secondary constructor converts a subscription-click attribute object into them and
 * also keeps that object in product. As a result, buildAttributes adds product keys only for
 * events created through the secondary constructor.
 */
package app.analytics.events

import com.dornerio.tbapp.analytics.AnalyticsRouter
import eventattributes.GoalPitchBannerClickedAttributes

class GoalPitchBannerClickedEvent(private val attributes: GoalPitchCarouselEventAttrs) : AnalyticsEvent()  {

    /** The product a subscription click picked (goal page plans); null for a carousel banner. */
    private var product: GoalPitchBannerClickedAttributes? = null

    /**
     * Maps goalId, goalName, screen and category across to the carousel attributes; deepLink is
     * not passed here.
     */
    constructor(attributes: GoalPitchBannerClickedAttributes) : this(
        GoalPitchCarouselEventAttrs(
            goalID = attributes.goalId,
            goalName = attributes.goalName,
            screen = attributes.screen,
            key = attributes.category
        )
    ) {
        // This runs after the primary constructor has finished, so product is set only on this
        // path and stays null for carousel events.
        product = attributes
    }

    override fun getEventName() = "goal_pitch_banner_clicked"

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        return provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return buildAttributes()
    }

    /**
     * Starts from a new map on each call, then adds productID, productName and price after the
     * five base keys only when product is non-null.
     */
    private fun buildAttributes(): HashMap<String, Any> {
        map = HashMap<Any, Any>()
        putAttribute("goalID", attributes.goalID)
        putAttribute("goalName", attributes.goalName)
        putAttribute("screen", attributes.screen)
        putAttribute("deeplink", attributes.deepLink)
        putAttribute("key", attributes.key)
        product?.let {
            putAttribute("productID", it.productId)
            putAttribute("productName", it.productName)
            putAttribute("price", it.price)
        }
        @Suppress("UNCHECKED_CAST")
        return map as HashMap<String, Any>
    }
}
