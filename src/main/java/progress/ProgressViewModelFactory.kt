/*
 * Creates the video progress view model for ViewModelProvider and rejects any other requested
 * class.
 */
package progress

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Builds the class screen's VideoModuleProgressViewModel (it takes no arguments). */
class ProgressViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true for supertypes, so a request for ViewModel itself gets
        // this model too.
        if (modelClass.isAssignableFrom(VideoModuleProgressViewModel::class.java)) {
            return VideoModuleProgressViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class " + modelClass.name)
    }
}
