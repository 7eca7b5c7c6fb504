/*
 * Describes a test start for both Firebase and WebEngage from one AccountRecord2. The constructor
 * applies an optional custom name and builds a fourteen-entry bundle once.
 * getWebEngageAttributes() builds a twenty-one-key map from the stored record on every call.
 * isSupportedBy() returns true for both providers whatever the name, so a custom name changes only
 * getEventName().
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.AccountRecord2
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class TestStartedEvent(testStartedAttributes: AccountRecord2, private val customName: String?) :
    AnalyticsEvent7() {
    /**
     * Replaced by the constructor argument in init. getWebEngageAttributes() reads this field, not
     * the constructor parameter.
     */
    private var attributes: AccountRecord2 = AccountRecord2()
    private var bundle: Bundle = Bundle()

    /**
     * Starts at EVENT_NAME and is overwritten only when customName is non-null.
     */
    private var eventName = EVENT_NAME

    companion object {
        /**
         * Private to this class; this is the default name used when no custom name is passed.
         */
        private const val EVENT_NAME = "test_started"
    }

    init {
        attributes = testStartedAttributes
        // A null customName keeps "test_started". For example, a customName of "mock_test_started"
        // replaces it for getEventName().
        if (customName != null) {
            eventName = customName
        }

        // The Firebase bundle is built once here, so later changes to the attributes object do not
        // reach getEntityBundle(). Many keys take fields whose names differ from the key, e.g.
        // "entityID" gets signupSource.
        val bundle = Bundle()
        bundle.putString("entityID", testStartedAttributes.signupSource)
        bundle.putString("type", testStartedAttributes.referrer)
        bundle.putString("target", testStartedAttributes.accountId)
        bundle.putString("category", testStartedAttributes.campaign)
        bundle.putString("screen", testStartedAttributes.locale)
        bundle.putString("tabName", testStartedAttributes.medium)
        bundle.putString("entityName", testStartedAttributes.platform)
        bundle.putString("clickText", testStartedAttributes.appVersion)
        bundle.putString("language", testStartedAttributes.avatarUrl)
        bundle.putString("goalID", testStartedAttributes.theme)
        bundle.putString("goalName", testStartedAttributes.language)
        // loginCount goes in as an int under "attemptNo", and the WebEngage map below uses the
        // same field for the same key.
        bundle.putInt("attemptNo", testStartedAttributes.loginCount)
        bundle.putString("productType", testStartedAttributes.region)
        bundle.putString("userType", testStartedAttributes.country)
        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    /**
     * The map is rebuilt on every call through map = HashMap(), so nothing is left over
     * from an earlier call. Its key set differs from the bundle's: "target", "language", "screen",
     * "goalID", "goalName", "attemptNo", "productType" and "userType" are shared.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        attributes.let {
            map = HashMap()
            putAttribute("target", it.accountId)
            putAttribute("targetGroup", it.accountName)
            putAttribute("superGroup", it.email)
            putAttribute("parentProductCategory", it.phone)
            putAttribute("parentProductName", it.address)
            putAttribute("parentProductID", it.city)
            putAttribute("isParentFree", it.isPremium)
            putAttribute("testName", it.token)
            putAttribute("testID", it.deviceId)
            putAttribute("servesOnDate", it.lastLogin)
            // language and screen take avatarUrl and locale here exactly as the bundle does, so
            // these keys carry matching values across providers.
            putAttribute("language", it.avatarUrl)
            putAttribute("screen", it.locale)
            putAttribute("targetID", it.timezone)
            putAttribute("targetGroupID", it.nickname)
            putAttribute("superGroupID", it.bio)
            putAttribute("isPDFAvailable", it.isTrial)
            putAttribute("goalID", it.theme)
            putAttribute("goalName", it.language)
            putAttribute("attemptNo", it.loginCount)
            putAttribute("productType", it.region)
            putAttribute("userType", it.country)
        }

        return map as HashMap<String, Any>
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            // Null falls to else and returns false; eventName is not consulted.
            AnalyticsProvider.WEB_ENGAGE, AnalyticsProvider.FIREBASE -> true
            else -> false
        }
    }
}
