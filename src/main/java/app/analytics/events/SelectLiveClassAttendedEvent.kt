/*
 * Turns a live-class attendance into a Firebase-only event. Seven string attributes are copied
 * once into a bundle. The event name is the customName constructor argument when one is given,
 * otherwise "select_live_class_attended".
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.analytics_events.attributes.SelectLiveClassAttendedEventAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * customName is held as a property and read on every getEventName() call, instead of being copied
 * into a field during init.
 */
class SelectLiveClassAttendedEvent(selectLiveClassAttendedEventAttributes: SelectLiveClassAttendedEventAttributes,
                                   private val customName: String?):
    AnalyticsEvent7() {

    private var attributes: SelectLiveClassAttendedEventAttributes = SelectLiveClassAttendedEventAttributes()
    private var bundle: Bundle = Bundle()

    init {
        attributes = selectLiveClassAttendedEventAttributes

        // Built once from the constructor argument, so getEntityBundle() returns a fixed snapshot of the
        // seven string fields.
        val bundle = Bundle()

        bundle.putString("productID", selectLiveClassAttendedEventAttributes.productID)

        bundle.putString("entityID", selectLiveClassAttendedEventAttributes.entityID)

        bundle.putString("screen", selectLiveClassAttendedEventAttributes.screen)

        bundle.putString("clickText", selectLiveClassAttendedEventAttributes.clickText)

        bundle.putString("target", selectLiveClassAttendedEventAttributes.target)

        bundle.putString("productName", selectLiveClassAttendedEventAttributes.productName)

        bundle.putString("type", selectLiveClassAttendedEventAttributes.type)
        this.bundle = bundle
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

     override fun getEventName() : String{
        // Example: a null customName gives "select_live_class_attended", and a customName of
        // "live_attended_v2" gives that string instead.
        return customName ?: "select_live_class_attended"
     }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        // Unlike the name, support does not depend on customName: only FIREBASE returns true.
        return provider == AnalyticsProvider.FIREBASE
    }

}
