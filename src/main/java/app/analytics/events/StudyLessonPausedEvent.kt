/*
 * Describes the study-lesson-paused event, gated by a flag passed at construction. It holds a
 * five-key Bundle and a nine-key attribute map built from the same ArticleRecord. WebEngage
 * receives the map only while the flag is true.
 */
package app.analytics.events

import android.os.Bundle
import app.analytics.ArticleRecord
import com.dornerio.tbapp.analytics.AnalyticsRouter

class StudyLessonPausedEvent(studyLessonPausedEventAttributes: ArticleRecord, private val isEnabled: Boolean) : AnalyticsEvent() {

    private val attributes = studyLessonPausedEventAttributes
    private val eventName = "study_lesson_paused"
    /**
     * Holds five of the nine fields. body, tags, category and url appear only in the attribute
     * map.
     */
    private val bundle = Bundle().apply {
        putString("entityID", attributes.id)
        putString("screen", attributes.title)
        putString("type", attributes.slug)
        putString("entityName", attributes.author)
        putString("superGroup", attributes.summary)
    }

    override fun getEntityBundle(): Bundle = bundle

    override fun getEventName(): String = eventName

    override fun getWebEngageAttributes(): HashMap<String, Any> = getAttributes() as HashMap<String, Any>

    /**
     * A fresh map per call; the key for each field matches its Bundle key where both exist, e.g.
     * title is stored as screen in both.
     */
    override fun getAttributes(): HashMap<*, *> {
        map = HashMap()
        putAttribute("entityID", attributes.id)
        putAttribute("screen", attributes.title)
        putAttribute("superGroup", attributes.summary)
        putAttribute("entityName", attributes.author)
        putAttribute("type", attributes.slug)
        putAttribute("chapterID", attributes.body)
        putAttribute("sectionName", attributes.tags)
        putAttribute("chapterName", attributes.category)
        putAttribute("sectionID", attributes.url)
        return map
    }

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean {
        // With isEnabled false, this returns false for every provider, so the event is supported
        // nowhere.
        return provider == AnalyticsRouter.AnalyticsProvider.WEB_ENGAGE && isEnabled
    }

    companion object
}
