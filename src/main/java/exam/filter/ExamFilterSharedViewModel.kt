/*
 * Holds the category list that filter screens share and exposes two LiveData results.
 * filterCategories publishes the Category items flagged isFilter, and applyFilter posts the
 * selection to the server before publishing the whole list as applied.
 */
package exam.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dornerio.tbapp.base_test_series.livePanel.fragments.onGoingDalbeNex.Category

import kotlinx.coroutines.launch

class ExamFilterSharedViewModel : ViewModel() {

    val repo: ExamFilterRepo = ExamFilterRepo()
    val filteredCategories = MutableLiveData<List<Any>>()
    val appliedCategories = MutableLiveData<List<Any>>()

    var selectedCategories: MutableList<Any> = mutableListOf()

    fun applyFilter() {
        viewModelScope.launch {
            try {
                // The response is discarded, and any exception ends the coroutine, so
                // appliedCategories keeps its previous value.
                repo.postSuperGroups(selectedCategories)
            } catch (e: Exception) {
                return@launch
            }

            try {
                appliedCategories.value = selectedCategories
            } catch (e: Exception) {
                // TODO: Handle
            }
        }
    }

    fun filterCategories() {
        val catList: MutableList<Category> = mutableListOf()

        this.selectedCategories.forEach {
            if (it is Category && it.isFilter) {
                catList.add(it)
            }
        }
        // Setting value must happen on the main thread, so callers have to invoke this method from
        // it.
        filteredCategories.value = catList
    }
}
