/*
 * Loads quizzes for one exam category from ExamRepo, starting at offset 0 as soon as the ViewModel
 * is created. Results reach observers through quizzesResult as Loading, then Success with the item
 * list or Error. The network call runs in viewModelScope, so it is cancelled when the ViewModel is
 * cleared, and retry repeats the first request.
 */
package quizzes

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.ExamRepo
import com.dornerio.tbapp.models.exam.categories.CategoriesQuizzesResponse
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

class CategoriesQuizzesViewModel(
        private val context: Context,
        val repository: ExamRepo,
        val examId: String,
        val categoryId: String
):ViewModel(){

    private val startOffset = 0.toLong()
    private var selectedIndex      : Int = -1
    /**
     * Grows by each successful response's item count and is not reset in this class.
     */
    var loadedCount        = 0.toLong()
        private set
    private val pageSize           = 10.toLong()
    var pageIndex      : Int = -1
        private set

    val quizzesResult = MutableLiveData<RequestResult<Any>>()
    val stateLiveData : MutableLiveData<RequestResult<Any>>

    init {
        this.stateLiveData          = MutableLiveData()
        // Runs last in construction, so quizzesResult and pageSize are already initialised when
        // the first request starts.
        this.loadQuizzes(startOffset)
    }

    private fun loadQuizzes(start: Long) {
        quizzesResult.value = RequestResult.Loading("")
        this.fetchQuizzes(start, pageSize)
    }

    fun fetchQuizzes(start: Long, size: Long) {
        viewModelScope.launch {
            try {
                // A second Loading value is posted only while nothing has been loaded yet, so
                // requests after data has arrived keep showing the current list.
                if (loadedCount == 0L) {
                    quizzesResult.value = RequestResult.Loading("")
                }
                val data: CategoriesQuizzesResponse = repository.getCategoriesQuizzesResponse(examId, categoryId, "quizzes", start, size)
                loadedCount += data.categoriesQuizzesData.itemList.size
                quizzesResult.value = RequestResult.Success(data.categoriesQuizzesData.itemList)
            } catch (e: Throwable) {
                // Every Throwable, including repository and parsing failures, becomes an Error
                // value instead of crashing the coroutine.
                quizzesResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Retry fetching the quizzes
     */
    fun retry(){
        ///Try again
        this.loadQuizzes(startOffset)
    }

    fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
    }
}
