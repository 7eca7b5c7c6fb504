/*
 * Loads an exam's details and its video list through ExamVideoListRepo and reports each request's
 * progress on its own LiveData stream. Each public call posts Loading, then runs the repository
 * call in a viewModelScope coroutine. It ends with Success or with Error carrying the caught
 * exception. The two streams are independent, so both loads can be in flight at once.
 */
package exam.videos.ui

import android.content.res.Resources

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.dashboard.ExamVideoListRepo

import com.dornerio.tbapp.models.exam.examDetailResponse.ExamDetailsResponse
import com.dornerio.tbapp.models.exam.examVideos.models.ExamVideoListReponse
import com.dornerio.tbapp.network.RequestResult

import kotlinx.coroutines.launch

class ExamVideosListViewModel(
    private val resource: Resources
) : ViewModel() {

    val repository = ExamVideoListRepo(resource)
    var videosLiveData = MutableLiveData<RequestResult<Any>>()
        private set
    var detailsLiveData = MutableLiveData<RequestResult<Any>>()
        private set

    private fun onDetailsLoaded(response: ExamDetailsResponse) {
        detailsLiveData.value = RequestResult.Success(response)
    }

    fun getTargetDetails(examId: String) {
        detailsLiveData.value = RequestResult.Loading("loading")
        viewModelScope.launch {
            try {
                // If the repository returns anything but an ExamDetailsResponse, this cast throws,
                // and the catch below posts it as Error.
                val response = repository.getTargetDetails(examId) as ExamDetailsResponse
                onDetailsLoaded(response)
            } catch (e: Exception) {
                detailsLiveData.value = RequestResult.Error(e)
            }
        }
    }

    fun getVideosList(examId: String) {
        viewModelScope.launch {
            try {
                // Unlike the details call, Loading is posted from inside the coroutine.
                videosLiveData.value = RequestResult.Loading("loading")
                val reponse = repository.getVideosList(examId) as ExamVideoListReponse
                onVideosLoaded(reponse)
            } catch (e: Exception) {
                videosLiveData.value = RequestResult.Error(e)
            }
        }
    }

    private fun onVideosLoaded(reponse: ExamVideoListReponse) {
        // Only the items list is published, not the whole response.
        videosLiveData.value = RequestResult.Success(reponse.items)
    }

}
