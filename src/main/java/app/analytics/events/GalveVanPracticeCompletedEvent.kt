/*
 * Builds a practice-completed analytics event under the caller's name, or under
 * study_practice_completed when the name is null. The init block copies ten attribute fields into
 * a Bundle for getEntityBundle. getAttributes builds a map with the same ten keys on every call,
 * and getWebEngageAttributes reuses that map. Only Firebase and WebEngage accept the event.
 */
package app.analytics.events

import android.os.Bundle
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider
import com.dornerio.tbapp.analytics.analytics_events.attributes.GalveVanPracticeCompletedEventAttributes

class GalveVanPracticeCompletedEvent(galveVanPracticeCompletedEventAttributes:GalveVanPracticeCompletedEventAttributes,eventName:String?) : AnalyticsEvent7() {
    override fun getEventName(): String {
        return eventName ?: "study_practice_completed"
    }

    /**
     * Property initializers and the init block run in text order, so eventName, attributes and the
     * empty bundle already exist when init replaces the last two.
     */
    private val eventName=eventName
    private var attributes= GalveVanPracticeCompletedEventAttributes()
    private var bundle=Bundle()

    override fun getWebEngageAttributes(): HashMap<String, Any>? {
        return getAttributes() as HashMap<String,Any>
    }

    override fun getAttributes(): HashMap<*, *>? {
        // The map is rebuilt on each call with the same keys as the bundle, in a different order;
        // chapterID and sectionID are read from the chapterId and sectionId fields.
        map = HashMap()
        putAttribute("entityID",attributes.entityID)
        putAttribute("entityName",attributes.entityName)
        putAttribute("superGroup",attributes.superGroup)
        putAttribute("target",attributes.target)
        putAttribute("chapterID",attributes.chapterId)
        putAttribute("chapterName",attributes.chapterName)
        putAttribute("sectionID",attributes.sectionId)
        putAttribute("sectionName",attributes.sectionName)
        putAttribute("productType",attributes.productType)
        putAttribute("userType",attributes.userType)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        when (provider) {
            AnalyticsProvider.FIREBASE -> return true
            AnalyticsProvider.WEB_ENGAGE -> return true
            else -> {}
        }
        return false
    }

    init {
        attributes = galveVanPracticeCompletedEventAttributes
        bundle = Bundle().apply {
            // run lets the attribute fields be read without qualification, while putString still
            // goes to the Bundle that apply supplies as receiver.
            attributes.run {
                putString("entityID",entityID)
                putString("superGroup",superGroup)
                putString("sectionName",sectionName)
                putString("chapterID",chapterId)
                putString("target",target)
                putString("entityName",entityName)
                putString("sectionID",sectionId)
                putString("chapterName",chapterName)
                putString("productType",productType)
                putString("userType",userType)
            }
        }
    }

    override fun getEntityBundle(): Bundle? {
        return bundle
    }

}
