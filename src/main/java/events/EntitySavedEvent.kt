package events

import android.os.Bundle
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.EntitySavedEventAttributes

/**
 * An entity (a practice question) was bookmarked, or with isRemoved its bookmark was taken off;
 * the attributes go to bundle keys of the same names.
 */
class EntitySavedEvent(attributes: EntitySavedEventAttributes, private val isRemoved: Boolean) : AnalyticsEvent() {

    private val bundle: Bundle = Bundle().apply {
        putString("entityID", attributes.entityID)
        putString("type", attributes.type)
        putString("screen", attributes.screen)
        putString("entityName", attributes.entityName)
        putString("clickText", attributes.clickText)
        putString("productType", attributes.productType)
        putString("target", attributes.target)
    }

    override fun getEventName(): String = if (isRemoved) "entity_unsaved" else "entity_saved"

    override fun getEntityBundle(): Bundle = bundle

    override fun isSupportedBy(provider: AnalyticsRouter.AnalyticsProvider?): Boolean =
        provider == AnalyticsRouter.AnalyticsProvider.FIREBASE
}
