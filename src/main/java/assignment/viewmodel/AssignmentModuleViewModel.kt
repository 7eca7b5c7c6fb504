/*
 * Holds the state of an assignment screen and starts each network or file task in viewModelScope.
 * Each task's result flow goes to a collector object that receives this view model and writes
 * results back into its fields. Whole-screen state lives in `state`. Separate boolean flows drive
 * the empty, error, retry, uploading and submit views, and LiveData carries submission, overlay
 * and analytics values. File submission takes two calls: uploadAssignmentContent sends the file
 * body, and postUploadedFile sends a url, comment and file name to a second use case.
 */
package assignment.viewmodel

import app.analytics.QuadEventAttributes
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import assignment.state.AssignmentUiState
import assignment.state.UploadingState
import app.assignment.usecase.AssignmentProgressUseCase
import app.assignment.usecase.AssignmentSubmissionTabUseCase
import app.assignment.usecase.AssignmentSummaryUseCase
import app.assignment.usecase.AssignmentTabUseCase
import app.assignment.usecase.DownloadFileUseCase
import app.assignment.usecase.SendFileToTbServerUseCase
import app.assignment.usecase.UploadFileToGoogleUseCase

class AssignmentModuleViewModel(
    internal val assignmentSubmissionTabUseCase: AssignmentSubmissionTabUseCase,
    internal val assignmentTabUseCase: AssignmentTabUseCase,
    internal val assignmentSummaryUsecase: AssignmentSummaryUseCase,
    internal val assignmentProgressUseCase: AssignmentProgressUseCase,
    internal val uploadFileToGoogleUseCase: UploadFileToGoogleUseCase,
    internal val sendFileToTbServerUseCase: SendFileToTbServerUseCase,
    internal val downloadFileUseCase: DownloadFileUseCase,
) : ViewModel() {

    /**
     * Starts as a default AssignmentUiState. getData and getProgress replace it whole, while the
     * other calls use copy and so keep the fields they do not name.
     */
    internal val _state: MutableStateFlow<AssignmentUiState> = MutableStateFlow(AssignmentUiState())
    val state: StateFlow<AssignmentUiState> = _state

    private val _assignmentDownloadLink: MutableLiveData<String> = MutableLiveData()

    internal val _isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    internal val _showEmpty = MutableStateFlow(false)
    val showEmpty: StateFlow<Boolean> = _showEmpty

    internal val _showError = MutableStateFlow(false)
    val showError: StateFlow<Boolean> = _showError

    internal val _showRetry = MutableStateFlow(false)
    val showRetry: StateFlow<Boolean> = _showRetry

    internal val _showUploading = MutableStateFlow(false)
    val showUploading: StateFlow<Boolean> = _showUploading

    /**
     * Starts true, and showSubmissionDetails and resetState both set it back to true.
     */
    internal val _canSubmit = MutableStateFlow(true)
    val canSubmit: StateFlow<Boolean> = _canSubmit

    internal val _uploadState = MutableStateFlow(UploadingState())
    val uploadState: StateFlow<UploadingState> = _uploadState

    private val _submitted: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * The public property is the same MutableLiveData object as the private one, so outside
     * callers can write it too.
     */
    val submitted: MutableLiveData<Boolean> = _submitted

    private val _submittedOverlay: MutableLiveData<Boolean> = MutableLiveData(false)
    val submittedOverlay: MutableLiveData<Boolean> = _submittedOverlay

    private val _progressOverlay: MutableLiveData<Boolean> = MutableLiveData(false)
    val progressOverlay: MutableLiveData<Boolean> = _progressOverlay

    private val _summary: MutableLiveData<QuadEventAttributes> = MutableLiveData()
    /**
     * Filled only by buildSummary with analytics attributes.
     */
    val summary: MutableLiveData<QuadEventAttributes> = _summary

    fun buildSummary(
        classId: String?,
        assignmentId: String?,
        category: String
    ) {
        val quadEventBuilder: QuadEventAttributes = QuadEventAttributes()

        quadEventBuilder.plan = category
        // Joins both ids with " ~ ": classId "c1" and assignmentId "a9" give "c1 ~ a9". A null id
        // is rendered by the string template as "null".
        quadEventBuilder.region = "$classId ~ $assignmentId"
        // LiveData value assignment must run on the main thread.
        _summary.value = quadEventBuilder
    }

    fun getData(classId: String, assignmentId: String) {
        // Building a fresh state resets every other field to its default before loading begins.
        _state.value = AssignmentUiState(normalState = false, loadingState = true)
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            assignmentTabUseCase.invoke(classId, assignmentId)
                .collect(DetailsResultCollector(this@AssignmentModuleViewModel))
        }
    }

    // Only the last argument is read: an empty value shows the empty state.
    fun showSubmissionDetails(
        canSubmit: String? = null,
        shouldHide: String? = null,
        shouldDisplay: String?,
    ) {
        _canSubmit.value = true
        _showError.value = false
        // Only an empty string turns the empty view on; null or any other text turns it off.
        _showEmpty.value = shouldDisplay == ""
        _showUploading.value = false
        _isLoading.value = false
    }

    /**
     * Shows the empty view, turns off the normal and file-selection loading states, and hides the
     * error view.
     */
    fun showUploadRetry() {
        _showEmpty.value = true
        _state.value = _state.value.copy(normalState = false, selectFileLoadingState = false)
        _showError.value = false
    }
    fun setSubmitted(submitted: Boolean) {
        _submitted.value = submitted
    }
    fun setProgressVisible(visible: Boolean) {
        // Writes submittedOverlay. progressOverlay is set only by resetState and by the download
        // collector.
        _submittedOverlay.value = visible
    }

    /**
     * Unlike showSubmissionDetails, this always shows the empty view and also hides the progress
     * overlay.
     */
    fun resetState() {
        _canSubmit.value = true
        _showError.value = false
        _showEmpty.value = true
        _showUploading.value = false
        _isLoading.value = false
        _progressOverlay.value = false
    }

    fun uploadAssignmentContent(url: String, fileName: String, body: MultipartBody.Part) {
        _state.value = _state.value.copy(normalState = false, selectFileLoadingState = false)
        // The label here is fixed to "Uploading". The real file name goes to the collector
        // instead.
        _uploadState.value = UploadingState(onUpload = false, onUploading = true, onUploaded = false,
            fileName = "Uploading")
        _showUploading.value = false
        _showEmpty.value = false

        viewModelScope.launch {
            uploadFileToGoogleUseCase.uploadFile(url, fileName, body)
                .collect(UploadStatusCollector(this@AssignmentModuleViewModel, fileName))
        }
    }

    /**
     * Nothing changes before the call. All visible effects come from the collector, which also
     * receives classId and id.
     */
    fun postUploadedFile(classId: String, id: String, url: String, comment: String, fileName: String) {
        viewModelScope.launch {
            sendFileToTbServerUseCase.invoke(classId, id, url, comment, fileName)
                .collect(SubmitResultCollector(this@AssignmentModuleViewModel, classId, id))
        }
    }

    fun getAssignmentUrlContent(assignmentId: String, courseId: String) {
        viewModelScope.launch {
            assignmentSubmissionTabUseCase.invoke(assignmentId, courseId)
                .collect(UploadResultCollector(this@AssignmentModuleViewModel))
        }
    }

    fun getAssignmentSummary(classId: String, assignmentId: String) {
        // Uses copy, so the fields already set stay in place while loading.
        _state.value = _state.value.copy(normalState = false, loadingState = true)
        viewModelScope.launch {
            assignmentSummaryUsecase.invoke(classId, assignmentId)
                .collect(SummaryResultCollector(this@AssignmentModuleViewModel))
        }
    }

    fun getProgress(classId: String, assignmentId: String) {
        _state.value = AssignmentUiState(normalState = false, loadingState = true)
        viewModelScope.launch {
            assignmentProgressUseCase.invoke(classId, assignmentId)
                .collect(ProgressResultCollector(this@AssignmentModuleViewModel))
        }
    }

    fun beginDownloadZipFile(assignmentName: String, link: String, context: Context) {
        viewModelScope.launch {
            // The MIME type is always "application/zip", whatever the link points to.
            downloadFileUseCase.invoke(assignmentName, link, "application/zip", context)
                .collect(DownloadZipCollector(this@AssignmentModuleViewModel))
        }
    }
}
