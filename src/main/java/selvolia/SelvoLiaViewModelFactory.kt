package selvolia

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo

/**
 * Every ViewModel this factory creates gets its own new VideoDownloadRepo.
 */
class SelvoLiaViewModelFactory(private val application: Application) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is never checked, so this factory must only be asked for
        // SelvoLiaViewModel.
        @Suppress("UNCHECKED_CAST")
        return (SelvoLiaViewModel(application, VideoDownloadRepo()) as T)
    }
}
