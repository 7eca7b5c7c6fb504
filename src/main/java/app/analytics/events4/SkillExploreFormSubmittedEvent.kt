/*
 * Builds the analytics event for a submitted skill-explore form, sent only to Firebase and
 * WebEngage. The constructor writes ten string fields into a Bundle: the form name, the product
 * ID, name and type, and three questions with their responses. buildMap fills the inherited map
 * with the same ten keys from the stored attributes. Both getAttributes and getWebEngageAttributes
 * call buildMap, so each call returns a newly assigned map and the two getters stay in step.
 */
package app.analytics.events4

import android.os.Bundle
import analytics.skill.placement.SkillExploreFormSubmittedAttributes
import app.analytics.events.AnalyticsEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter.AnalyticsProvider

class SkillExploreFormSubmittedEvent(skillExploreFormSubmittedEventAttributes: SkillExploreFormSubmittedAttributes) :
    AnalyticsEvent() {
    private var bundle: Bundle
    private var attributes:SkillExploreFormSubmittedAttributes = SkillExploreFormSubmittedAttributes()

    init {
        attributes = skillExploreFormSubmittedEventAttributes
        val data = Bundle()
        data.putString("formName", skillExploreFormSubmittedEventAttributes.formName)
        data.putString("productId", skillExploreFormSubmittedEventAttributes.productId)
        data.putString("productName", skillExploreFormSubmittedEventAttributes.productName)
        // The write order differs from buildMap's, which does no harm because Bundle lookups go by
        // key, not by position.
        data.putString("question2", skillExploreFormSubmittedEventAttributes.question2)
        data.putString("question1", skillExploreFormSubmittedEventAttributes.question1)
        data.putString("question3", skillExploreFormSubmittedEventAttributes.question3)
        data.putString("productType", skillExploreFormSubmittedEventAttributes.productType)
        data.putString("question2_response", skillExploreFormSubmittedEventAttributes.question2Response)
        data.putString("question1_response", skillExploreFormSubmittedEventAttributes.question1Response)
        data.putString("question3_response", skillExploreFormSubmittedEventAttributes.question3Response)
        bundle = data
    }

    /**
     * Both attribute getters share this method, so the key set is defined in one place; it
     * reassigns the inherited map first so that no keys from an earlier call remain.
     */
    private fun buildMap(): HashMap<String, Any> {
        map = HashMap<String, Any>()
        putAttribute("formName", attributes.formName)
        putAttribute("productId", attributes.productId)
        putAttribute("productName", attributes.productName)
        putAttribute("productType", attributes.productType)
        putAttribute("question1", attributes.question1)
        putAttribute("question1_response", attributes.question1Response)
        putAttribute("question2", attributes.question2)
        putAttribute("question3", attributes.question3)
        putAttribute("question2_response", attributes.question2Response)
        putAttribute("question3_response", attributes.question3Response)
        // The cast narrows the inherited map to the string-keyed type that both getters declare.
        return map as HashMap<String, Any>
    }


    override fun getEntityBundle(): Bundle? {
        return bundle
    }

    companion object {
        const val key = "skill_explore_form_submitted"
    }

    override fun getEventName(): String {
        return key
    }


    override fun getWebEngageAttributes(): HashMap<String, Any> {
        return buildMap()
    }

    override fun getAttributes(): HashMap<*, *> {
        return buildMap()
    }

    override fun isSupportedBy(provider: AnalyticsProvider?): Boolean {
        return (provider == AnalyticsProvider.FIREBASE || provider == AnalyticsProvider.WEB_ENGAGE)
    }

}
