/*
 * Loads the preparation list for an exam and exposes it as LiveData of RequestResult. The last
 * non-empty response is kept in items. mergeSectionItems later expands a section header in that
 * cached list with extra items from the repository and publishes the list again.
 */
package app.exam.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

class PreparationViewModel: ViewModel() {
    private val repository = PreparationRepository()
    /**
     * Stays null until a non-empty load succeeds, so mergeSectionItems has nothing to change
     * before then.
     */
    private var items: MutableList<Any>? = null

    private val preparationList = MutableLiveData<RequestResult<List<Any>>?>()
    fun getPreparationList(): LiveData<RequestResult<List<Any>>?> {
        return preparationList
    }

    fun getPreparationList(examId: String) {
        // Loading is set right away, before the coroutine starts, so observers see it before any
        // result arrives.
        preparationList.value = RequestResult.Loading(null)

        viewModelScope.launch {
            val result: RequestResult<List<Any>> = try {
                val response = repository.getPreparationList(examId)
                // A null or empty response is reported as an Error with the message "No data", and
                // the cached items stay as they were.
                if (!response.isNullOrEmpty()) {
                    items = response.toMutableList()
                    RequestResult.Success(response)
                } else {
                    RequestResult.Error(Exception("No data"))
                }
            } catch (exception: Exception) {
                RequestResult.Error(exception)
            }
            preparationList.value = result
        }
    }

    fun getRepository(): PreparationRepository = repository

    /**
     * Type 0 takes the my-section items; any other type takes the articles.
     */
    fun mergeSectionItems(type: Int) {
        var mySectionFoundIndex: Int? = null
        // Finds the first ViewAllModel whose type matches, meaning the header of that section.
        val foundMySection = items?.firstOrNull {
            (it is ViewAllModel && it.type == type)
        }

        items?.let { items ->
            mySectionFoundIndex = items.indexOf(foundMySection)
        }

        val itemsToShow = if (type == 0) {
            repository.getMySectionItems()
        } else {
            repository.getArticles()
        }

        // -1 means the section header is not in the list
        if (mySectionFoundIndex == null || mySectionFoundIndex != -1) {
            // The first new item replaces the header and the rest are inserted right after it.
            // Example: header at 3 with items A, B, C gives A at 3, B at 4, C at 5, and the old
            // item 4 moves to 6.
            itemsToShow?.forEachIndexed { index, item ->
                if (index == 0) {
                    items?.set(mySectionFoundIndex!!, item)
                } else {
                    items?.add(mySectionFoundIndex!! + index, item)
                }
            }
            preparationList.value = RequestResult.Success(items.orEmpty())
        }
    }

}
