/*
 * Describes the old-batch-visited event for Firebase and WebEngage, built from a customer record.
 * The constructor fills a six-key bundle once, while getAttributes rebuilds the inherited map with
 * seven keys on each call and getWebEngageAttributes returns it. The two paths map some fields
 * differently, so the same record gives each provider a different key set.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.CustomerRecord
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

/**
 * This class defines the "learn_course_old_batch_visited" event.
 */
class LearnCourseOldBatchVisitedEvent(
    learnCourseOldBatchVisitedEventAttributes: CustomerRecord
) : AnalyticsEvent() {

    override fun getEventName(): String {
        return "learn_course_old_batch_visited"
    }
    private var attributes = CustomerRecord()
    private var bundle = Bundle()

    init {
        attributes = learnCourseOldBatchVisitedEventAttributes

        // The record's note, ID, phone, email, street and zip code fill the bundle; its name is
        // not included.
        bundle.putString("productID", learnCourseOldBatchVisitedEventAttributes.note)
        bundle.putString("target", learnCourseOldBatchVisitedEventAttributes.id)
        bundle.putString("screen", learnCourseOldBatchVisitedEventAttributes.phone)
        bundle.putString("productName", learnCourseOldBatchVisitedEventAttributes.email)
        bundle.putString("clickText", learnCourseOldBatchVisitedEventAttributes.street)
        bundle.putString("productType", learnCourseOldBatchVisitedEventAttributes.zipCode)
    }

    companion object {
    }

    /****  Always use bundles to pass data *****/
    override fun getEntityBundle(): Bundle? {
        return bundle
    }


    /**
     * This reuses getAttributes, so WebEngage gets the map's seven keys, not the bundle's six.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return getAttributes() as HashMap<String, Any>
    }

    override fun getAttributes(): HashMap<*, *> {
        map = hashMapOf()
        putAttribute("target", attributes.id)
        putAttribute("target_id", attributes.name)
        putAttribute("screen", attributes.phone)
        putAttribute("productName", attributes.email)
        putAttribute("productID", attributes.note)
        // The street goes under previousScreen here but under clickText in the bundle, and the
        // name appears only here, as target_id.
        putAttribute("previousScreen", attributes.street)
        putAttribute("productType", attributes.zipCode)

        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.FIREBASE, AnalyticsProvider.WEB_ENGAGE -> true
            else -> false
        }
    }

}
