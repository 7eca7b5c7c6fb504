package categoryviewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.search3.SearchRepo

/** Builds a search category tab's SearchesCategoryViewModel over the search data of [query]'s screen. */
class AllVideoViewModel(private val query: String?, private val resources: Resources) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        SearchesCategoryViewModel(SearchRepo(query, resources)) as T
}
