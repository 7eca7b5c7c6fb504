/*
 * Builds a CourseVideoViewModel from the given Resources and a new VideoDownloadRepo whenever the
 * provider asks for one.
 */
package app.ui.layout

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo

class InstructorProfileViewModelFactory(
    private val resources: Resources
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Each call creates a fresh repository, so ViewModels never share one.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CourseVideoViewModel(
            resources,
            VideoDownloadRepo()
        ) as T
    }
}
