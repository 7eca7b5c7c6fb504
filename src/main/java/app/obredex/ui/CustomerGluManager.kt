/*
 * Holds the campaign SDK handle and the app-wide flags that decide whether campaigns are shown.
 * initialize creates the SDK object and the events receiver, and registerReceivers and
 * registerUserAttributes need both to exist. Registration sets sdkRegistered through
 * CustomerGluRegisterCallback, and trackCampaign and openCampaign act only once it is true.
 * shouldShowCampaign combines the flags from setCampaignFlags with the employee status worked out
 * at registration. Every SDK call here sits inside a try block, so an exception is printed instead
 * of thrown.
 */
package app.obredex.ui

import android.content.Context
import android.content.IntentFilter
import com.dornerio.tbapp.base.utils.AppInfoUtils
import com.dornerio.tbapp.base_tb_super.CustomerGluEventsReceiver
import com.dornerio.tbapp.libs.AppUtils
import app.prefs.AppPrefs

object CustomerGluManager {

    private lateinit var customerGluSdk: eb.a_2
    private lateinit var eventsReceiver: CustomerGluEventsReceiver
    /**
     * Set true by the register callback on success and false on a reported error. Until then
     * trackCampaign skips every call.
     */
    var sdkRegistered = false

    /**
     * Computed in registerUserAttributes from the stored email. It is also sent as a custom
     * attribute and feeds isEmployeeCampaignActive.
     */
    var isEmployee = false
    var promoEnabled = false
    var reminderEnabled = false
    var employeeCampaignEnabled = false
    var studentCampaignEnabled = false
    var inAppCampaignEnabled = false
    var gluEnabled = false
    var deepLinkCode: String? = null
    var isUserConsented = false
    var goalId = ""
    var goalName = ""
    var courseType = ""
    var firstRun = true
    var deviceInfo = ""

    fun startCustomerGlu(context: Context) {
        try {
            // Does nothing if initialize has not yet created the SDK object.
            if (::customerGluSdk.isInitialized) {
                customerGluSdk.s(context)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun endFirstRun() {
        firstRun = false
    }

    fun initialize(context: Context) {
        try {
            // The guard creates the SDK object and the receiver only once, so repeat calls do
            // nothing.
            if (!::customerGluSdk.isInitialized) {
                customerGluSdk = eb.a_2.E()
                eb.a_2.H(context)
                customerGluSdk.x(true)
                eventsReceiver = CustomerGluEventsReceiver()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun trackCampaign(context: Context, campaignIdOrTag: String) {
        try {
            // If either check fails, the call is skipped silently.
            if (sdkRegistered && AppUtils.isWebViewAvailable()) {
                customerGluSdk.K(context, campaignIdOrTag, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun registerReceivers(context: Context) {
        try {
            // Reads eventsReceiver, so initialize must have run first. If it has not, the lateinit
            // access throws before the first registration, and neither receiver is registered.
            context.registerReceiver(eventsReceiver, IntentFilter("CUSTOMERGLU_DEEPLINK_EVENT"))
            context.registerReceiver(eventsReceiver, IntentFilter("CUSTOMERGLU_ANALYTICS_EVENT"))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun registerUserAttributes(context: Context) {
        try {
            val userId = AppPrefs.getUserId()
            // With no stored user id nothing is sent, and isEmployee and deviceInfo keep their
            // earlier values.
            if (userId.isNullOrEmpty()) {
                return
            }

            // Suffix match that ignores case. A missing email becomes empty and gives false.
            isEmployee = AppPrefs.getEmail()
                .orEmpty()
                .endsWith("@company.example", true)

            deviceInfo = AppInfoUtils.getUserType()

            val userAttributes = HashMap<String, Any>()
            userAttributes["userId"] = userId

            val customAttributes = HashMap<String, String>()

            customAttributes["currentGoal"] = AppPrefs.getSelectedGoalId()
            customAttributes["primaryGoal"] = AppPrefs.getNorveRaPrimaryGoalId().orEmpty()
            customAttributes["isTestbookEmployee"] = isEmployee.toString()

            userAttributes["customAttributes"] = customAttributes

            // The result reaches sdkRegistered only through the callback passed here.
            customerGluSdk.R(
                context,
                userAttributes,
                CustomerGluRegisterCallback()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Set when a campaign is opened from the gift box, before openCampaign. */
    var openedFromGiftBox = false
        private set

    /**
     * The property's setter is private, so this is the only way for other code to change it.
     */
    fun setOpenedFromGiftBox(fromGiftBox: Boolean) {
        openedFromGiftBox = fromGiftBox
    }

    /** Opens a campaign by its id, as trackCampaign does; a missing id opens nothing. */
    fun openCampaign(context: Context, campaignId: String?) {
        if (!campaignId.isNullOrEmpty()) {
            // trackCampaign's registration and WebView checks still apply here.
            trackCampaign(context, campaignId)
        }
    }

    /** The user the SDK registers (registerUserAttributes sends the app's user id). */
    fun getUserId(): String? = AppPrefs.getUserId()

    fun updateDeepLinkCode(code: String) {
        deepLinkCode = code
    }

    fun setCampaignFlags(
        promo: Boolean,
        reminder: Boolean,
        employee: Boolean,
        student: Boolean,
        inApp: Boolean,
        glu: Boolean
    ) {
        promoEnabled = promo
        reminderEnabled = reminder
        employeeCampaignEnabled = employee
        studentCampaignEnabled = student
        inAppCampaignEnabled = inApp
        gluEnabled = glu
    }

    fun setGoalInfo(gId: String, gName: String, cType: String) {
        goalId = gId
        goalName = gName
        courseType = cType
    }

    /**
     * Returns false for sample users or when gluEnabled is off. inApp chooses which flag must be
     * on: inAppCampaignEnabled or studentCampaignEnabled. With that flag on, a promo passes only
     * when wasShown is exactly false, so null counts as shown. An active employee campaign passes
     * whatever wasShown is. Example: glu, promo and the chosen flag all on, non-employee: wasShown
     * null gives false, wasShown false gives true.
     */
    fun shouldShowCampaign(wasShown: Boolean?, inApp: Boolean = true): Boolean {
        if (AppPrefs.isSampleUser()) { return false }
        if (!gluEnabled) { return false }

        if (inApp) {
            if (promoEnabled && inAppCampaignEnabled && wasShown == false) { return true }
            if (isEmployeeCampaignActive() && inAppCampaignEnabled) { return true }
        } else {
            if (promoEnabled && studentCampaignEnabled && wasShown == false) { return true }
            if (isEmployeeCampaignActive() && studentCampaignEnabled) { return true }
        }

        return false
    }

    /**
     * Both the email check and the employee flag must be true.
     */
    fun isEmployeeCampaignActive(): Boolean {
        return isEmployee && employeeCampaignEnabled
    }
}
