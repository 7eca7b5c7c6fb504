/*
 * Holds the exam screen's state as three LiveData fields that the view observes. Adding and
 * removing a target each launch a coroutine in viewModelScope that emits Loading, then Success
 * with the repo's response or Error with the exception. Exam details are set only when loading
 * succeeds, so observers see nothing on failure.
 */
package app.exam2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.ExamRepo
import com.dornerio.tbapp.models.exam.examDetailResponse.ExamDetailsResponse
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch

class ExamViewModel(
    val repo: ExamRepo,
) : ViewModel() {
    val examDetails = MutableLiveData<ExamDetailsResponse>()
    val postTargetResponse = MutableLiveData<RequestResult<Any>>()

    val deleteTargetResponse = MutableLiveData<RequestResult<Any>>()

    /**
     * Each call starts its own coroutine, so overlapping calls can finish in any order and the
     * last one to finish sets the value.
     */
    fun deleteTargetResponse(targetId: String) {
        viewModelScope.launch {
            try {
                // Loading is emitted before the request so the view can show progress while it
                // waits.
                deleteTargetResponse.value = RequestResult.Loading(Unit)
                val response = repo.deleteTarget(targetId)
                deleteTargetResponse.value = RequestResult.Success(response)
            } catch (e: Exception) {
                deleteTargetResponse.value = RequestResult.Error(e)
            }
        }
    }


    fun postTargetAddResponse(targetId: String) {
        viewModelScope.launch {
            try {
                postTargetResponse.value = RequestResult.Loading(Unit)
                val response = repo.postTarget(targetId)
                postTargetResponse.value = RequestResult.Success(response)
            } catch (e: Exception) {
                postTargetResponse.value = RequestResult.Error(e)
            }
        }
    }




    /**
     * There is no loading or error state here; on failure examDetails keeps its previous value.
     */
    fun getExamDetailsResonse(examId: String) {
        viewModelScope.launch {
            try {
                val response = repo.getExamDetailsResponse(examId)
                examDetails.value = response
            } catch (e: Exception) {
                // errors are silently ignored
            }
        }
    }
}
