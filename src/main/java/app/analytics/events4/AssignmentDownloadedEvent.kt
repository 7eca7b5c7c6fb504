/*
 * Turns an assignment-download record into an analytics event that is sent only to Firebase and
 * WebEngage. The constructor stores the attributes and copies the module name, module type, screen
 * and course name into a Bundle once. On every call, getAttributes rebuilds a map from the stored
 * attributes through the inherited map field and putAttribute, and getWebEngageAttributes returns
 * that same map cast to string keys.
 */
package app.analytics.events4

import android.os.Bundle
import app.analytics.AssignmentEventAttributes
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import java.util.HashMap

class AssignmentDownloadedEvent(assignmentEventAttributes: AssignmentEventAttributes) :
    AnalyticsEvent() {
    private var bundle: Bundle
    private var attributes:AssignmentEventAttributes = AssignmentEventAttributes()

    init {
        attributes = assignmentEventAttributes
        val data = Bundle()
        data.putString("moduleName", assignmentEventAttributes.moduleName)
        data.putString("moduleType", assignmentEventAttributes.moduleType)
        data.putString("screen", assignmentEventAttributes.screen)
        data.putString("courseName", assignmentEventAttributes.courseName)
        bundle = data
    }


    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        // A new map is assigned before it is filled, so each call starts from an empty map rather
        // than one left over from an earlier call.
        map = HashMap<String, Any>()
        putAttribute("moduleName", attributes.moduleName)
        putAttribute("moduleType", attributes.moduleType)
        putAttribute("screen", attributes.screen)
        putAttribute("courseName", attributes.courseName)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return (provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE)
    }

    companion object {
        const val key = "assignment_downloaded"
    }

    override fun getEventName(): String {
        return key
    }

}
