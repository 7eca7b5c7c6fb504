/*
 * Supplies VideoPlayerViewModel instances to ViewModelProvider, building a new VideoPlayerRepo and
 * OptionalSectionRepository on every create call and taking the Application from
 * VideoModuleHolder.
 */
package video.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.video.VideoModuleHolder
import com.dornerio.tbapp.repo.repositories.IxbeVexModulesRepository as OptionalSectionRepository
import com.dornerio.tbapp.repo.repositories.VideoPlayerRepo

class VideoPlayerViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repo = VideoPlayerRepo()
        val lessonRepo = OptionalSectionRepository()
        // The unchecked cast returns a VideoPlayerViewModel whatever modelClass was requested.
        return VideoPlayerViewModel(
            repo,
            lessonRepo,
            VideoModuleHolder.application
        ) as T
    }
}
