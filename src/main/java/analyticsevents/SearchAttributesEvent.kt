package analyticsevents

import app.analytics.LongEventAttributes

/**
 * EventBus message for a search result the user opened: the course search tab posts the result's
 * attributes, the course search screen tracks them as a series click.
 */
class SearchAttributesEvent(private val attributes: LongEventAttributes) {

    fun getAttributes(): LongEventAttributes = attributes
}
