package app.search.list

import com.dornerio.tbapp.models.search.SuperSearchTerm

/**
 * Posted on the default EventBus when a recent super-search term is tapped; carries the term so a
 * subscriber can run that search again.
 */
class SearchViewModel(val term: SuperSearchTerm)
