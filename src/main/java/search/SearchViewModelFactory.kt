/*
 * Builds a SearchViewModel backed by a new SearchRepo made from the query and resources.
 */
package search

import android.content.res.Resources

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.search3.SearchRepo

class SearchViewModelFactory(private val query: String?, private val resources: Resources) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Whatever modelClass is requested, a SearchViewModel is returned through an unchecked
        // cast.
        @Suppress("UNCHECKED_CAST")
        return SearchViewModel(SearchRepo(query, resources)) as T
    }
}
