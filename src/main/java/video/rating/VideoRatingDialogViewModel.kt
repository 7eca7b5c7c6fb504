/*
 * Loads video feedback options and publishes their state through result. getVideoFeedback launches
 * on viewModelScope, which runs on the main thread, so setting value directly is allowed. It posts
 * Loading, then Success with the Feedbacks from CommonFeedbackRepository, or Error carrying any
 * thrown Exception. The coroutine is cancelled when the ViewModel is cleared.
 */
package video.rating

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CourseVideoRepo
import com.dornerio.tbapp.repo.repositories.CommonFeedbackRepository
import kotlinx.coroutines.launch

class VideoRatingDialogViewModel(private val context: Context, private val repo: CourseVideoRepo) : ViewModel() {
    val feedbackRepo: CommonFeedbackRepository = CommonFeedbackRepository()
    val result: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    /**
     * Publishes the loaded feedbacks as a successful result
     * @param response - Response Object
     */
    private fun setSuccess(response: Feedbacks) {
        result.value = RequestResult.Success(response)
    }

    fun getVideoFeedback(feedbackRequestParams: FeedbackRequestParams) {
        viewModelScope.launch {
            try {
                // Observers see Loading before the request starts, and it is replaced by Success
                // or Error when the request finishes.
                result.value = RequestResult.Loading("loading")
                val response = feedbackRepo.getFeedback(feedbackRequestParams)
                setSuccess(response)
            } catch (exception: Exception) {
                result.value = RequestResult.Error(exception)
            }
        }
    }
}
