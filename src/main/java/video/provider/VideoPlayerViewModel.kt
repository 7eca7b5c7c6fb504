/*
 * Backs a video player screen: it loads player data into commonResult, fetches course module
 * details into courseModuleResult, reports completion through lessonRepo and uploads watch
 * progress through courseRepo. trackPlaybackStart and trackPlaybackEnd hand playback times to
 * courseRepo. Those times are cleared there only after a progress upload succeeds, either directly
 * or through the Rx fallback. Observers read results through the getters, while publishCompletion
 * pushes a fresh Event to completionEvent.
 */
package video.provider

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.videoPlayer.VideoPlayerBundle
import com.dornerio.tbapp.network.NetworkUtils
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.IxbeVexModulesRepository as OptionalSectionRepository
import com.dornerio.tbapp.repo.repositories.VideoModuleProgressRepo
import com.dornerio.tbapp.repo.repositories.VideoPlayerRepo
import app.ui3.Event
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoPlayerViewModel(
    private val repo: VideoPlayerRepo,
    private val lessonRepo: OptionalSectionRepository,
    application: Application
) : AndroidViewModel(application) {

    private val commonResult = MutableLiveData<RequestResult<Any>>()
    private val courseModuleResult = MutableLiveData<RequestResult<CourseModuleResponse>>()
    private val completionEvent = MutableLiveData<Event<Boolean>>()
    private val courseRepo = VideoModuleProgressRepo()

    /**
     * Runs inside viewModelScope, whose main dispatcher lets the result be set through value
     * directly; an exception from the repo propagates to the catch in init.
     */
    private suspend fun loadVideoPlayerData(bundle: VideoPlayerBundle) {
        val data = repo.getVideoPlayerData(bundle)
        commonResult.value = RequestResult.Success(data)
    }

    private fun subscribeProgressPost(
        classId: String,
        moduleId: String,
        lessonId: String,
        parentId: String,
        parentType: String
    ) {
      // If createSaveVideoModuleSingle returns null, the safe calls skip subscribing and nothing
      // is sent; otherwise the upload runs on the io scheduler and its outcome is delivered on the
      // main thread.
      courseRepo
            .createSaveVideoModuleSingle(
                classId,
                moduleId,
                lessonId,
                parentId,
                parentType

            )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { onProgressPosted(it) },
                { onProgressError(it) }
            )

    }

    /**
     * Timestamps are cleared on any successful emission, whatever the Boolean value is.
     */
    private fun onProgressPosted(posted: Boolean) {
        courseRepo.clearTimestamps()

    }

    private fun onProgressError(error: Throwable) {

    }

    fun fetchEntityDetails(
        videoId: String,
        parentId: String,
        parentType: String,
        lessonId: String
    ) {
        // Set synchronously before launching, so observers see Loading ahead of the outcome.
        courseModuleResult.value = RequestResult.Loading(null)
        viewModelScope.launch {
            val result = try {
                val response = courseRepo.getEntityDetails(videoId, parentId, parentType, lessonId)
                // A null response, or a success flag other than true, is published as an Error
                // rather than a Success.
                if (response?.success == true) {
                    RequestResult.Success(response)
                } else {
                    RequestResult.Error(Exception(""))
                }
            } catch (e: Exception) {
                RequestResult.Error(e)
            }
            courseModuleResult.value = result
        }
    }

    fun getCourseModuleLiveData(): LiveData<RequestResult<CourseModuleResponse>> =
        courseModuleResult

    fun getCompletionEvent(): MutableLiveData<Event<Boolean>> = completionEvent

    fun getCommonResult(): MutableLiveData<RequestResult<Any>> = commonResult

    fun init(bundle: VideoPlayerBundle) {
        viewModelScope.launch {
            try {
                // When offline, the repo is never called and an Error is published instead.
                if (NetworkUtils.isNetworkAvailable(getApplication())) {
                    loadVideoPlayerData(bundle = bundle)
                } else {
                    commonResult.value = RequestResult.Error(Throwable("No internet connection"))
                }
            } catch (ex: Exception) {
                commonResult.value = RequestResult.Error(ex)
            }
        }
    }
    fun notifyModuleCompletion(courseID:String,moduleId: String?,status:String,type:String?,lessonId:String?){
        viewModelScope.launch {
           try{
               val studentId = lessonRepo.getStudentId()
               // Only type "class" takes the module path, which needs moduleId; any other value
               // goes to the lesson entity path, which needs lessonId, moduleId and type to be
               // non-null.
               if(type == "class"){
                   lessonRepo.notifyModuleCompletionAsync(courseID,studentId,status,moduleId!!)
               }else{
                   lessonRepo.notifyLessonEntityCompletion(lessonId!!,status,moduleId!!,courseID,type!!)
               }
           }catch (ex:Exception){

           }
        }
    }

    fun trackPlaybackStart(time: Long?) {
        courseRepo.markVideoStart(time)
    }

    fun trackPlaybackEnd(time: Long?) {
        courseRepo.markVideoStop(time)
    }
    fun postVideoModuleProgress(
        classId: String,
        moduleId: String,
        lessonId: String,
        parentId: String,
        parentType: String
    ) {
        // Launched in GlobalScope rather than viewModelScope, so the upload is not cancelled when
        // the ViewModel is cleared.
        GlobalScope.launch {
               try {
                   courseRepo.postVideoModuleProgress(
                       classId,
                       moduleId,
                       lessonId,
                       parentId,
                       parentType
                   )
                   // Reached only after the suspend post returns without throwing, so the
                   // timestamps stay in place for the retry when it fails.
                   courseRepo.clearTimestamps()
               }
               catch (e:Exception){
                   // The same arguments are handed to the Rx single, which clears the timestamps
                   // itself if it succeeds.
                   e.printStackTrace()
                   // Retry the upload through the Rx single
                   subscribeProgressPost(
                       classId,
                       moduleId,
                       lessonId,
                       parentId,
                       parentType
                   )
               }

        }
    }
    fun publishCompletion(completed: Boolean) {
        // Setting value must happen on the main thread, so callers have to publish from it.
        completionEvent.value = Event(completed)
    }

}
