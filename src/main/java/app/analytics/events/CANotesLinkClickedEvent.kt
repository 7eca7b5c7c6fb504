/*
 * Describes the ca_notes_link_clicked event, built from a ContactInfo whose name, email and phone
 * go under the entityID, entityName and language keys. Firebase reads a Bundle filled once at
 * construction. WebEngage reads a map that getAttributes rebuilds on each call.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ContactInfo
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class CANotesLinkClickedEvent(cANotesLinkClickedEventAttributes: ContactInfo, private val enabled: Boolean) : AnalyticsEvent() {
    private val attributes = cANotesLinkClickedEventAttributes

    override fun getEventName() = "ca_notes_link_clicked"

    /**
     * Firebase is always accepted, WebEngage only when enabled is true, and null or any other
     * provider is refused.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when(provider){
            AnalyticsProvider.WEB_ENGAGE ->{
                enabled
            }
            AnalyticsProvider.FIREBASE ->{
                true
            }
            else ->{
                false
            }
        }
    }

    private var bundle = Bundle()


    /**
     * Property initializers and init blocks run top to bottom, so attributes is already set here;
     * getEntityBundle then returns this same bundle instance every time.
     */
    init {

        bundle = Bundle()
        bundle.run {
            putString("entityID", attributes.name)
            putString("entityName", attributes.email)
            putString("language", attributes.phone)

        }
    }


    /**
     * Each call replaces the inherited map with a new HashMap, so nothing from an earlier call
     * carries over; getWebEngageAttributes returns this result through a cast.
     */
    override fun getAttributes(): HashMap<*, *>? {
        map = HashMap<String, Any>()
        putAttribute("entityID", attributes.name)
        putAttribute("entityName", attributes.email)
        putAttribute("language", attributes.phone)
        return map
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getEntityBundle(): Bundle? {

        return bundle
    }

    companion object
}
