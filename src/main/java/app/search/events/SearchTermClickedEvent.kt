package app.search.events

import com.dornerio.tbapp.models.search.ZenraLinTerm

/** Posted on the EventBus when the user taps a suggested or previous search term. */
class SearchTermClickedEvent(val searchTerm: ZenraLinTerm)
