/*
 * Builds a lesson-completed event whose name and WebEngage reach are set by the caller. Six values
 * go into a Firebase Bundle in the constructor, with watch time stored as a long. The WebEngage
 * map is rebuilt on each call from ten values, including chapter, section and super-group fields
 * that the Bundle leaves out.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.DrariRoLessonCompletedAttributes
import com.dornerio.tbapp.analytics.AnalyticsRouter

/**
 * The event name is taken from the constructor rather than a companion constant, so one class
 * serves any name the caller passes.
 */
class DrariRoLessonCompletedEvent(private val drariRoLessonCompletedEventAttributes: DrariRoLessonCompletedAttributes, private val eventName: String, private val shouldTrack: Boolean) : AnalyticsEvent() {


    private var bundle = Bundle()

    init {
        bundle.putString("entityID", drariRoLessonCompletedEventAttributes.entityId)
        bundle.putString("screen", drariRoLessonCompletedEventAttributes.screen)
        bundle.putString("entityName", drariRoLessonCompletedEventAttributes.entityName)
        bundle.putString("target", drariRoLessonCompletedEventAttributes.target)
        bundle.putLong("watchTime", drariRoLessonCompletedEventAttributes.watchTime)
        bundle.putString("category", drariRoLessonCompletedEventAttributes.category)
    }

    override fun getEntityBundle(): Bundle {
        return bundle
    }

    override fun getEventName(): String {
        return eventName
    }

    /**
     * Resets the inherited attributes map before filling it, so a repeat call yields the same ten
     * puts rather than a growing map.
     */
    override fun getWebEngageAttributes(): HashMap<String, Any> {
        attributes = HashMap()
        run {
            putAttribute("screen", drariRoLessonCompletedEventAttributes.screenName)
            putAttribute("category", drariRoLessonCompletedEventAttributes.category)
            putAttribute("target", drariRoLessonCompletedEventAttributes.target)
            putAttribute("entityID", drariRoLessonCompletedEventAttributes.entityId)
            putAttribute("entityName", drariRoLessonCompletedEventAttributes.entityName)
            putAttribute("chapterID", drariRoLessonCompletedEventAttributes.chapterId)
            putAttribute("sectionName", drariRoLessonCompletedEventAttributes.sectionName)
            putAttribute("chapterName", drariRoLessonCompletedEventAttributes.chapterName)
            putAttribute("sectionID", drariRoLessonCompletedEventAttributes.sectionId)
            putAttribute("superGroup", drariRoLessonCompletedEventAttributes.superGroup)
        }
        return attributes as HashMap<String, Any>
    }

    /**
     * Example: with shouldTrack false, WEB_ENGAGE returns false while FIREBASE still returns true;
     * null and any other provider return false.
     */
    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?) = when(provider) {
        AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE -> shouldTrack
        AnalyticsRouter.AnalyticsProvider.FIREBASE -> true
        else -> false
    }

    companion object
}
