/*
 * Builds RemoveDialogViewModel with the given repository and the SavedStateHandle from the
 * saved-state machinery.
 */
package app.common.dialog

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dornerio.tbapp.repo.repositories.DeleteTargetRepo

class RemoveDialogViewModelFactory(
    private val repository: DeleteTargetRepo,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    /**
     * The key and modelClass are ignored; the result is always a RemoveDialogViewModel cast to T.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return RemoveDialogViewModel(repository, handle) as T
    }
}
