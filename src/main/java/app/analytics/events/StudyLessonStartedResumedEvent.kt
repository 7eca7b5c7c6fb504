/*
 * Represents a study-lesson event whose name the caller supplies, with WebEngage and Firebase each
 * switched on by its own flag. The Firebase bundle is built once at construction, and its key set
 * depends on webEngageEnabled. getAttributes builds a ten-key map for WebEngage on each call,
 * whatever the flags are set to. No other provider is accepted.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ProfileDetails
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class StudyLessonStartedResumedEvent(
    studyLessonStartedResumedEventAttributes: ProfileDetails,
    private val eventName: String,
    private val webEngageEnabled: Boolean,
    private val firebaseEnabled: Boolean
) :
    AnalyticsEvent() {
    
    private val attributes = studyLessonStartedResumedEventAttributes
    
    private var bundle = Bundle()
    
    init {
        
        // With webEngageEnabled true the bundle gets six keys, with screen taken from company and
        // superGroup from alias. Otherwise it gets seven keys, with screen taken from city and
        // target and clickText added. So the same screen key carries different fields depending on
        // the flag.
        if(webEngageEnabled){
            bundle = Bundle()
            bundle.run {
                putString("entityID", attributes.bio)
                putString("screen", attributes.company)
                putString("category", attributes.headline)
                putString("superGroup", attributes.alias)
                putString("entityName", attributes.fax)
                putString("type", attributes.extension)
    
            }
        }else {
            bundle = Bundle()
            bundle.run {
                putString("entityID", attributes.bio)
                putString("screen", attributes.city)
                putString("category", attributes.headline)
                putString("target", attributes.department)
                putString("entityName", attributes.fax)
                putString("clickText", attributes.job)
                putString("type", attributes.extension)
    
            }
        }
    }
    
    override fun getEventName() = eventName
    
    /**
     * Null or any provider other than these two gives false, whatever the flags are.
     */
    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return when (provider) {
            AnalyticsProvider.WEB_ENGAGE -> {
                webEngageEnabled
            }
            AnalyticsProvider.FIREBASE -> {
                firebaseEnabled
            }
            else -> {
                false
            }
        }
    }
    
    /**
     * Replaces the inherited map on each call; the chapter and section keys appear only here and
     * never in the bundle.
     */
    override fun getAttributes(): HashMap<*, *>? {
        map = HashMap<String, Any>()
        putAttribute("entityID", attributes.bio)
        putAttribute("category", attributes.headline)
        putAttribute("screen", attributes.company)
        putAttribute("superGroup", attributes.alias)
        putAttribute("entityName", attributes.fax)
        
        putAttribute("type", attributes.extension)
        putAttribute("chapterID", attributes.subheadline)
        putAttribute("sectionName", attributes.language)
        putAttribute("chapterName", attributes.keywords)
        putAttribute("sectionID", attributes.website)
        return map
    }
    
    override fun getWebEngageAttributes(): HashMap<String?, Any?> {
        return this.getAttributes() as HashMap<String?, Any?>
    }
    
    override fun getEntityBundle(): Bundle? {
        
        return bundle
    }
    
    companion object
    
}
