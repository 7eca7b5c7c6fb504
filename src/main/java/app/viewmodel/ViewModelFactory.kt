/*
 * Builds a VideoDownloadViewModel from the application and a new VideoDownloadRepo on every create
 * call. It ignores modelClass, so callers must request that type.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.course.holder.VideoDownloadViewModel
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo

class ViewModelFactory(private val application: Application) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = VideoDownloadViewModel(application, VideoDownloadRepo()) as T
}
