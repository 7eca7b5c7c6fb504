/*
 * Builds a CourseDownloadViewModel with a new VideoDownloadRepo for any requested modelClass,
 * casting the result to T without a check.
 */
package downloaded.courses

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo

class CourseDownloadViewModelFactory(private val application: Application) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CourseDownloadViewModel(application, VideoDownloadRepo()) as T
    }
}
