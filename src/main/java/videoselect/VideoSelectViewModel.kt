/*
 * Fetches the video-selection data for a course and publishes Loading, then Success or Error,
 * through resultLiveData, keeping the last successful response in memory. The public id, source
 * and tab fields are set by the caller. They are read only when sendAnalyticsEvent builds a
 * page-state payload, so they need to be filled before that call.
 */
package videoselect

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.video.VideoSelectResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.VideoSelectRepo
import app.analytics.CourseType
import app.analytics.PageState
import app.analytics.TabSelectAction
import app.analytics.events.MasterclassVideoTabEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class VideoSelectViewModel: ViewModel() {
    private val repository = VideoSelectRepo()
    private var selectVideoResponse: VideoSelectResponse? = null
    val resultLiveData = MutableLiveData<RequestResult<Any>>()
    var batchId = ""
    var courseId = ""
    var targetId = ""
    var subjectId = ""
    var videoId = ""
    var knowMoreSource = CourseType.KnowMoreCourse
    var tab = TabSelectAction.ChatTab
    /**
     * This handler goes into the launch context, so any exception that escapes the coroutine is
     * swallowed by its empty body instead of reaching the thread's default handler.
     */
    private val exceptionHandler = VideoSelectExceptionHandler(CoroutineExceptionHandler)

    class VideoSelectExceptionHandler(key: CoroutineExceptionHandler.Key) :
            AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {}
    }

    private fun onVideoSelectResponse(response: VideoSelectResponse) {
        selectVideoResponse = response
        resultLiveData.value = RequestResult.Success(response)
    }

    private fun buildAnalyticsPayload(): PageState {
        return PageState().apply {
            title = batchId
            url = courseId
            label = targetId
            caption = subjectId
            summary = videoId
            course = knowMoreSource
            // The qualified this is needed here: inside apply, a bare tab names the PageState
            // property and would assign that property to itself.
            tab = this@VideoSelectViewModel.tab
        }
    }


    /**
     * The courseId and subjectId parameters shadow the properties of the same name, and this call
     * does not update those properties. A null subjectId is sent to the repository as an empty
     * string, and the arguments go in with isGoalMode ahead of targetId.
     */
    fun getSelectVideoResponse(courseId: String, isSeriesMode: Boolean = false, subjectId: String? = null, isGoalMode: Boolean = false, targetId: String = "") {
        viewModelScope.launch(exceptionHandler) {
                    try {
                        resultLiveData.value = RequestResult.Loading("")
                        val response = repository.getSelectVideoResponse(courseId, isSeriesMode, isGoalMode, targetId,subjectId ?: "")
                        response?.let {
                            onVideoSelectResponse(response)
                        } ?: kotlin.run {
                            resultLiveData.value = RequestResult.Error(Exception())
                        }
                    } catch (e: Throwable) {
                        resultLiveData.value = RequestResult.Error(e)
                    }
        }
    }

    fun sendAnalyticsEvent(context: Context?) {
        // Nothing is sent when context is null.
        context?.let {
            AnalyticsRouter.trackEvent(MasterclassVideoTabEvent(buildAnalyticsPayload()), context)
        }
    }
}
