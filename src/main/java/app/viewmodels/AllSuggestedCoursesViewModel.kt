/*
 * Loads suggested courses from the repository into one LiveData that moves from Loading to Success
 * or Error, starting when the view model is built. Each fetch runs in viewModelScope and replaces
 * the previous value. Reloading derives the fetch id from how many Program or Course items the
 * current Success list holds, while retry restarts from Loading with the stored id, which stays
 * 0L.
 */
package app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.coursesCategory.Program
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.SuggestedCoursesRepo

import kotlinx.coroutines.launch

class AllSuggestedCoursesViewModel constructor(private var suggestedCoursesRepo: SuggestedCoursesRepo) : ViewModel() {

    private val resultData = MutableLiveData<RequestResult<Any>>()

    private var courseId: Long = 0L

    init {
        loadInitialData()
    }

    private fun fetchSuggestedCourses(courseId: Long) {
        viewModelScope.launch {
            try {
                val data = suggestedCoursesRepo.getAllSuggestedCourses(courseId)
                // viewModelScope runs on the main dispatcher, so the value can be set directly
                // instead of posted.
                resultData.value = RequestResult.Success(data)
            } catch (e: Exception) {
                e.printStackTrace()
                resultData.value = RequestResult.Error(e)
            }
        }
    }

    fun reloadCourses(programFlag: Boolean) {
        // For example, with 3 Programs and 5 Courses loaded, reloadCourses(true) fetches with id 3
        // and reloadCourses(false) with id 5.
        val id = countItemsOfType(programFlag)
        fetchSuggestedCourses(id)
    }

    // Counts the loaded programs or courses; the count is passed on to the next fetch.
    private fun countItemsOfType(isCheckingPrograms: Boolean): Long {
        // The casts assume the current value is a Success whose data is a List, so call this only
        // after a successful load.
        return if (isCheckingPrograms) ((resultData.value as RequestResult.Success<Any>).data as List<Any>).filterIsInstance<Program>().size.toLong()
        else ((resultData.value as RequestResult.Success<Any>).data as List<Any>).filterIsInstance<Course>().size.toLong()
    }

    private fun loadInitialData() {
        // Loading is set before the fetch starts, so observers see it until the result replaces
        // it.
        resultData.value = RequestResult.Loading("")
        fetchSuggestedCourses(courseId)
    }

    fun getResultData(): MutableLiveData<RequestResult<Any>> {
        return resultData
    }

    fun retry() {
        loadInitialData()
    }
}
