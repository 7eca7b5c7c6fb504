/*
 * Publishes the PDF viewer's network state. Each fetch or post method launches a coroutine in
 * viewModelScope and calls the one shared repository. It then sets Loading, followed by Success
 * with the response or Error with the caught exception, on one of three LiveData fields. Both
 * course fetches write courseResult, so whichever call finishes last decides the final value. The
 * join-goal and PDF-path calls publish nothing, and all launched work is cancelled when the
 * ViewModel is cleared.
 */
package app.pdfviewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.velviRa.DownloadCurriculumPostEventResponse
import com.dornerio.tbapp.models.tb_super.goalpage.GoalResponse
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.PDFViewerRepo
import kotlinx.coroutines.launch

class PdfViewerViewModel : ViewModel() {

    private val repository = PDFViewerRepo()

    /**
     * Typed as RequestResult<Any>, so observers must cast a Success payload to the matching
     * response type, here CourseResponse.
     */
    val courseResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val goalResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val curriculumResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    /**
     * Nothing in this class reads or writes pageIndex; it stays null until a caller sets it.
     */
    var pageIndex: Int? = null

    fun fetchSelectCourseData(courseId: String) {
        viewModelScope.launch {
            try {
                // Loading is posted before the suspending call, so observers see it first; writing
                // value directly works because viewModelScope runs on the main thread.
                courseResult.value = RequestResult.Loading("")
                val response: CourseResponse = repository.getCourseDetails(courseId)
                courseResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                courseResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * Same flow as fetchSelectCourseData, with the projection passed through unchanged to the
     * repository.
     */
    fun fetchSelectCourseDataWithProjection(courseId: String,projection: String) {
        viewModelScope.launch {
            try {
                courseResult.value = RequestResult.Loading("")
                val response: CourseResponse = repository.getCourseDetailsWithProjection(courseId,projection)
                courseResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                courseResult.value = RequestResult.Error(e)
            }
        }
    }

    fun fetchSuperGoalData(goalID: String, projection: String) {
        viewModelScope.launch {
            try {
                goalResult.value = RequestResult.Loading("")
                val response: GoalResponse = repository.getSuperGoalData(goalID, projection)
                goalResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                goalResult.value = RequestResult.Error(e)
            }
        }
    }

    fun postDownloadCurriculum(courseId: String) {
        viewModelScope.launch {
            try {
                curriculumResult.value = RequestResult.Loading("")
                val response: DownloadCurriculumPostEventResponse = repository.postDownloadCurriculumEvent(courseId)
                curriculumResult.value = RequestResult.Success(response)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                curriculumResult.value = RequestResult.Error(e)
            }
        }
    }

    fun postJoinGoalLead(goalId: String) {
        viewModelScope.launch {
            try {
                // Failures are only printed, and no LiveData changes, so callers cannot observe
                // the outcome.
                repository.postJoinGoalLead(goalId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The flag is forwarded to the repository unchanged, and no result is published.
     */
    fun savePdfPath(pdfPath: String, boolean: Boolean){
        viewModelScope.launch {
            repository.setPDFPathToSharedPref(pdfPath,boolean)
        }
    }
}
