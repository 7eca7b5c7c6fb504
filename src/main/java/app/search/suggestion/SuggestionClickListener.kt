/*
 * Callback that receives the Suggestion whose row the user clicked.
 */
package app.search.suggestion

import com.dornerio.tbapp.models.search.searchSuggestions.Suggestion

interface SuggestionClickListener {
    fun onSuggestionClick(item: Suggestion)
}
