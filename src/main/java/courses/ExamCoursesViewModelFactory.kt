/*
 * Builds ExamCoursesViewModel with the given repository, while AbstractSavedStateViewModelFactory
 * supplies the SavedStateHandle tied to the owner and the optional default bundle.
 */
package courses

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dornerio.tbapp.repo.repositories.ExamCoursesRepo

class ExamCoursesViewModelFactory(private val repository: ExamCoursesRepo,owner: SavedStateRegistryOwner,bundle: Bundle? = null): AbstractSavedStateViewModelFactory(owner,bundle) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
            key: String, modelClass: Class<T>, handle: SavedStateHandle
    ): T {
        // The cast is unchecked: this model is built whatever modelClass asks for, so callers must
        // request ExamCoursesViewModel.
        return ExamCoursesViewModel(repository,handle) as T
    }
}
