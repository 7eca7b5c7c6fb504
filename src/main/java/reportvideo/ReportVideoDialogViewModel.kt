/*
 * Sends a video report and uploads a screenshot for the report dialog, and publishes each
 * request's state as RequestResult values in its own LiveData. Each call launches a coroutine in
 * viewModelScope and sets Loading. It then replaces Loading with Success holding the repository
 * response, or with Error holding any thrown Exception. Calls are independent, and repeated calls
 * start new coroutines without cancelling earlier ones.
 */
package reportvideo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.models.courseVideo.notes.models.UploadImageResponse
import com.dornerio.tbapp.models.courseVideo.reportVideo.PostReportBody
import com.dornerio.tbapp.models.courseVideo.reportVideo.PostReportResponse.PostReportResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.ReportVideoRepo
import kotlinx.coroutines.launch

class ReportVideoViewModel: ViewModel() {

    val repository = ReportVideoRepo()

    /**
     * Typed as RequestResult<Any>, so observers must cast a Success payload to PostReportResponse.
     */
    val postReportResult = MutableLiveData<RequestResult<Any>>()

    val uploadResult = MutableLiveData<RequestResult<Any>>()

    private fun setPostReportSuccess(response: PostReportResponse) {
        postReportResult.value = RequestResult.Success(response)
    }

    private fun setUploadSuccess(response: UploadImageResponse) {
        uploadResult.value = RequestResult.Success(response)
    }

    fun postVideoReport(postReportBody: PostReportBody) {
        viewModelScope.launch {
            try {
                postReportResult.value = RequestResult.Loading("loading")
                val response = repository.postVideoReport(postReportBody)
                setPostReportSuccess(response)
            } catch (exception: Exception) {
                postReportResult.value = RequestResult.Error(exception)
            }
        }
    }

    fun uploadScreenshot(imagePath: String) {
        viewModelScope.launch {
            try {
                uploadResult.value = RequestResult.Loading("Loading")
                // The image part is built inside the try, so a failure here is also published as
                // Error.
                val file = ImageUtils.createImagePart(imagePath)
                val response = repository.uploadScreenshot(file)
                setUploadSuccess(response)
            } catch (exception: Exception) {
                uploadResult.value = RequestResult.Error(exception)
            }
        }
    }

}
