/*
 * Loads the courses for an exam through ExamCoursesRepo and publishes the request's progress as
 * RequestResult values in examCoursesLiveData.
 */
package courses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.ExamCoursesRepo
import kotlinx.coroutines.launch

class ExamCoursesViewModel(private val repo: ExamCoursesRepo,private val handle: SavedStateHandle) : ViewModel() {

    val examCoursesLiveData = MutableLiveData<RequestResult<Any>>()

    fun getExamCoursesResponse(examId: String) {
        // viewModelScope runs on the main thread, so setting value directly is allowed. Each call
        // starts its own coroutine and nothing cancels an earlier one, so overlapping calls
        // publish their results in the order they finish.
        viewModelScope.launch {
            try {
                examCoursesLiveData.value = RequestResult.Loading("")
                val response = repo.getExamCoursesResponse(
                    examId
                )
                examCoursesLiveData.value = RequestResult.Success(response)
            } catch (exception: Exception) {
                exception.printStackTrace()
                examCoursesLiveData.value = RequestResult.Error(exception)
            }
        }
    }
}
