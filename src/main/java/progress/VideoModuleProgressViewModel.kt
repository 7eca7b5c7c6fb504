package progress

import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.repo.repositories.VideoModuleProgressRepo
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Watch progress of the video on the class screen: each play/pause (and each start/stop of
 * tracking) records a start or stop mark with the position, and sendProgress uploads the marked
 * spans (api/v2/videos/app-sync) through VideoModuleProgressRepo, clearing them once sent.
 */
class VideoModuleProgressViewModel : ViewModel() {

    private val repo = VideoModuleProgressRepo()

    fun onVideoPlaying(position: Long?) = repo.markVideoStart(position)

    fun onVideoPaused(position: Long?) = repo.markVideoStop(position)

    fun startProgressTracking(position: Long?) = repo.markVideoStart(position)

    fun stopProgressTracking(position: Long?) = repo.markVideoStop(position)

    /**
     * Runs outside viewModelScope, as the video player's own view model does, so an upload started
     * while the screen closes still finishes; the marks stay for the next try if it fails.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun sendProgress(classId: String, moduleId: String, lessonId: String, parentId: String, parentType: String) {
        GlobalScope.launch {
            try {
                repo.postVideoModuleProgress(classId, moduleId, lessonId, parentId, parentType)
                repo.clearTimestamps()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
