/*
 * Backs a filter dialog by passing user actions to a FilterRepo built from the filter type and
 * publishing the outcomes through LiveData. getFilterData loads the initial lists, using the
 * repository's stored response if it has one and fetching otherwise. Category picks rebuild the
 * screen data, filter picks update the repository's selection, and search text republishes
 * matching items. applyFilter publishes the repository's selection parameters, and resetFilter
 * clears them and reloads category 0. The loading and searching flags are switched off 500 ms
 * after each publish.
 */
package app.filter

import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.filter_dialog.models.CategoryItem
import com.example.filter_dialog.models.FilterItem
import com.example.filter_dialog.models.SearchItem
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

class FilterSharedViewModel(filterType: String) : ViewModel(), FilterSelectionListener {
    private val repository = FilterRepo(filterType)

    private val searchItems = mutableListOf<SearchItem>()
    private val categoryItems = mutableListOf<CategoryItem>()
    private val filterLists = mutableListOf<Any>()

    // LiveData for filter results and loading states
    val resultLiveData = MutableLiveData<RequestResult<Any>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val applyResultLiveData = MutableLiveData<RequestResult<Any>>()
    val searchingLiveData = MutableLiveData<Boolean>()

    /**
     * Builds the screen data synchronously and publishes it at once, but keeps loadingLiveData
     * true for another 500 ms. Because it sets LiveData with .value and creates a Handler on the
     * current thread, it must run on the main thread.
     */
    private fun loadCategoryItems(categoryId:Int) {
        loadingLiveData.value = true
        val response = repository.buildScreenData(categoryId)
        resultLiveData.value = RequestResult.Success(response)
        Handler().postDelayed({
            loadingLiveData.value = false
        }, 500)
    }

    /**
     * Appends the search and category lists to filterLists on every call. Observers of
     * resultLiveData receive only the given response.
     */
    private fun publishLists(response: List<Any>) {
        filterLists.add(searchItems)
        filterLists.add(categoryItems)
        resultLiveData.value = RequestResult.Success(response)
    }

    /**
     * A null item returns before the repository is touched, so the current selection stays as it
     * is.
     */
    override fun onFilterSelected(filterItem: FilterItem?) {
        repository.updateSelection(filterItem ?: return)
    }

    /**
     * A null category returns without reloading, so the screen keeps its current data.
     */
    override fun onCategorySelected(categoryItem: CategoryItem?) {
        loadCategoryItems(categoryItem?.id ?: return)
    }

    /**
     * Any throwable raised while reading selectionParams is published as an Error on
     * applyResultLiveData instead of escaping the coroutine.
     */
    fun applyFilter() {
        viewModelScope.launch() {
            try {
                applyResultLiveData.value =
                    RequestResult.Success(
                        repository.selectionParams
                    )
            } catch (e: Throwable) {
                applyResultLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun resetFilter() {
        repository.clearSelections()
        // Category 0 is the id reloaded after a reset.
        loadCategoryItems(0)
    }


    fun getFilterData(filterPos: String) {
        viewModelScope.launch() {
            try {
                // Observers see Loading before either branch runs, so they can show progress while
                // a fetch is pending.
                resultLiveData.value = RequestResult.Loading("")
                // getFilterResponse is called here and again inside the branch, so the non-null
                // check depends on it returning the same value both times.
                if (repository.getFilterResponse() != null) {
                    publishLists(
                        repository.applyFilterResponse(
                            repository.getFilterResponse()!!,
                            filterPos
                        )
                    )
                } else {
                    publishLists(
                        repository.fetchFilterResponse(filterPos)
                    )
                }
            } catch (e: Throwable) {
                // Errors from either the stored-response path or the fetch path end up here as an
                // Error result.
                resultLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun onSearchTextChanged(searchedText: String, beforeTextChanged: String) {
        // Only leading spaces are removed, so "  ab " is searched as "ab ".
        val trimmedText = searchedText.trimStart(' ')
        val beforeText = beforeTextChanged.trimStart(' ')
        // A search runs when either the new or the previous text is non-empty. Clearing "ab" to ""
        // still republishes results, while "" becoming "  " does nothing.
        if (!TextUtils.isEmpty(trimmedText) ||
            !TextUtils.isEmpty(beforeText)
        ) {
            searchingLiveData.value = true
            resultLiveData.value = RequestResult.Success(repository.searchItems(trimmedText))
            Handler().postDelayed({
                searchingLiveData.value = false
            }, 500)
        }
    }

    fun getFilterMap(): Map<String, List<String>> {
        // A null map from the repository is returned as an empty map.
        return repository.selectionMapGet.orEmpty()
    }
}
