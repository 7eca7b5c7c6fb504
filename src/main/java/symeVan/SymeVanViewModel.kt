/*
 * Loads course and module data from two repositories and publishes each outcome through its own
 * LiveData, mostly as a RequestResult of Loading, Success or Error. Coroutine calls run in
 * viewModelScope, while fetchCourseEntities and markModuleComplete subscribe to Rx streams on the
 * io scheduler and observe on the main thread. Module details loaded or set here are cached in
 * courseModuleDetails, which appendFeedbackItem later reads to build pdfListResult, so details
 * must be present before getFeedbackData can add its rating item. removeLastPdfItem trims that
 * same published list.
 */
package symeVan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.AppPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import com.dornerio.tbapp.models.PdfViewerScreenDurationResponseBody
import com.dornerio.tbapp.models.course.CourseModuleDetailsData
import com.dornerio.tbapp.models.course.ReadNoteRequest
import com.dornerio.tbapp.models.ixbeVex.model.IxbeVexEntities
import com.dornerio.tbapp.models.ixbeVex.model.moduleUpdate.ModuleUpdate
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.IxbeVexModulesRepository
import kotlinx.coroutines.launch
import io.reactivex.schedulers.Schedulers
import drariro.RatingNotes

class SymeVanViewModel(
    private val repository: IxbeVexModulesRepository,
    private val courseRepository: CourseRepo
) : ViewModel() {

    /**
     * Assigned only by onCourseEntitiesLoaded, after the current time has been copied onto the
     * next activity.
     */
    var ixbeVexEntities: IxbeVexEntities? = null
        private set

    var courseModuleDetails: CourseModuleDetailsData? = null
        private set

    val courseEntitiesResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    /**
     * Holds either a ModuleUpdate or a Throwable from markModuleComplete, hence the Any type; it
     * is not exposed outside this class.
     */
    private val feedbackResult: MutableLiveData<Any> = MutableLiveData()

    val courseDetailsResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    val readNoteResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()

    val postProgressResult : MutableLiveData<RequestResult<Any>> = MutableLiveData()

    val screenTimeResult : MutableLiveData<RequestResult<Any>> = MutableLiveData()

    val pdfListResult : MutableLiveData<List<Any>?> = MutableLiveData()

    /**
     * The details are cached before the Success is published, so observers that read
     * courseModuleDetails on that change see the new value; setValue means this must run on the
     * main thread, as viewModelScope coroutines do by default.
     */
    private fun postCourseDetailsSuccess(details: CourseModuleDetailsData) {
        this.courseModuleDetails = details
        courseDetailsResult.value = RequestResult.Success(details)
    }

    private fun postCourseDetailsError(e: Exception) {
        // postValue hands the Error to the main thread asynchronously, unlike the direct
        // assignment in the success path.
        courseDetailsResult.postValue(RequestResult.Error(e))
    }

    fun getCourseSpecificEntityResponse(
        courseId: String,
        moduleId: String,
        projection: String,
        lessonId: String
    ) {
        viewModelScope.launch {
            try {
                // Loading is published before the suspending call, so observers see Loading
                // followed by exactly one Success or Error.
                courseDetailsResult.value = RequestResult.Loading("loading")
                val response =
                        courseRepository.getModuleDetails(courseId, moduleId, projection, lessonId)
                postCourseDetailsSuccess(response)
            } catch (e: Exception) {
                postCourseDetailsError(e)
            }
        }
    }

    fun getNotesDataForNonCourseEntities(
        notesId: String,
        lessonId: String,
        parentType: String,
        parentId: String
    ) {
        viewModelScope.launch {
            try {
                courseDetailsResult.value = RequestResult.Loading("load")
                val response =
                        repository.getNotesForNonCourseEntity(notesId, lessonId, parentType, parentId)
                postCourseDetailsSuccess(response)
            } catch (e: Exception) {
                courseDetailsResult.value = RequestResult.Error(e)
            }
        }
    }

    /**
     * A null argument is ignored and the previously cached details stay in place.
     */
    fun setCourseModuleDetails(details: CourseModuleDetailsData?) {
        details?.let {
            courseModuleDetails = it
        }
    }

    private fun onCourseEntitiesLoaded(entities: IxbeVexEntities) {
        val updatedEntities = applyCurrentTime(entities)
        ixbeVexEntities = updatedEntities
        courseEntitiesResult.value = RequestResult.Success(updatedEntities)
    }

    /**
     * Mutates the entities in place and returns the same object: the response's top-level curTime
     * is copied onto nextActivity when one exists.
     */
    private fun applyCurrentTime(ixbeVexEntities: IxbeVexEntities): IxbeVexEntities {
        if (ixbeVexEntities.data.nextActivity != null) {
            ixbeVexEntities.data.nextActivity.curTime = ixbeVexEntities.curTime
        }
        return ixbeVexEntities
    }

    /**
     * A null error publishes nothing, so courseEntitiesResult keeps its last value.
     */
    private fun onCourseEntitiesError(error: Throwable?) {
        error?.let {
            this.courseEntitiesResult.value = RequestResult.Error(it)
        }
    }

    private fun onModuleUpdateLoaded(response: ModuleUpdate?) {
        response?.let {
            this.feedbackResult.value = it
        }
    }

    private fun onModuleUpdateError(error: Throwable?) {
        error?.let {
            this.feedbackResult.value = it
        }
    }

    /**
     * If the repository returns null, the safe calls skip subscribing entirely and no result is
     * published.
     */
    fun fetchCourseEntities(id: String, courseId: String) {
        this.repository.getIxbeVexEntities(id, courseId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { ixbeVexEntities -> onCourseEntitiesLoaded(ixbeVexEntities) },
                { t -> onCourseEntitiesError(t) })
    }

    // Appends a rating item to a copy of the module's PDF list.
    fun appendFeedbackItem(){
            // Works on a copy, so the entity's own pdfList is untouched; a list of two PDFs
            // becomes three entries with RatingNotes last, and missing details or a missing list
            // publish null.
            val entity: Entity?
            val currentPdfList : MutableList<Any>? = (courseModuleDetails?.entity?.pdfList as List<Any>?)?.toMutableList()
            if(courseModuleDetails!=null){
                entity = courseModuleDetails?.entity
                if(entity!=null && currentPdfList!=null){
                    currentPdfList.add(RatingNotes())
                }
            }
            pdfListResult.value = currentPdfList
    }

    // Adds the rating item when no feedback exists for the module.
    fun getFeedbackData(moduleId: String) {
        viewModelScope.launch {
             try {
                 val result : List<*>? = courseRepository.getFeedbackData(moduleId)
                 // Only a null or empty feedback list adds the rating item; any existing feedback
                 // leaves pdfListResult unchanged, and so does a thrown exception.
                 if(result==null || result.isEmpty()) {
                     appendFeedbackItem()
                 }
             } catch (e: Exception) {
                 e.message
             }
         }
    }

    /**
     * Drops the final entry, such as the RatingNotes added by appendFeedbackItem, and republishes
     * the copy; a null value stays null.
     */
    fun removeLastPdfItem(){
        val newList = pdfListResult.value?.toMutableList()
        newList?.removeAt(newList.size - 1)
        pdfListResult.value = newList
    }

    fun markModuleComplete(pid: String, eid: String) {
        // The student id comes from stored preferences and the status sent is always the fixed
        // string complete.
        val studentId = AppPrefs.getUserId()
        repository.notifyModuleCompletionRx(pid, studentId, "complete", eid)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                onModuleUpdateLoaded(it)
            }, {
                onModuleUpdateError(it)
            })

    }


    fun postLessonEntityModuleProgress(lessonId: String, parentId: String, status: String, moduleId: String, parentType: String){
        viewModelScope.launch {
            try {
                val response = repository.notifyLessonEntityCompletion(lessonId, status, moduleId, parentId, parentType)
                // Success wraps whatever the repository returned; any exception becomes an Error
                // on the same LiveData.
                postProgressResult.value = RequestResult.Success(response)
            } catch (e: Exception) {
                postProgressResult.value = RequestResult.Error(e)
            }
        }
    }


    /**
     * Screen time is sent without publishing a result; failures are only printed.
     */
    fun postNotesModuleScreenTime(classId: String, moduleId: String, duration: Int, pType: String, lessonId: String){
        viewModelScope.launch {
            try {
               val requestBody = PdfViewerScreenDurationResponseBody(classId, moduleId, duration, pType, lessonId)
                repository.postPDFViewerScreenTimeDuration(requestBody)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun readNotesPdf(readNoteRequest: ReadNoteRequest) {
        viewModelScope.launch {
            try {
                readNoteResult.value = RequestResult.Loading("")
                val response = repository.readNotesPdf(readNoteRequest)
                // Only an explicit true publishes Success(true); false or null leaves Loading as
                // the last value.
                if (response.success == true) {
                    readNoteResult.value = RequestResult.Success(true)
                }
            } catch (e: Exception) {
                readNoteResult.value = RequestResult.Error(e)
            }
        }
    }
}
