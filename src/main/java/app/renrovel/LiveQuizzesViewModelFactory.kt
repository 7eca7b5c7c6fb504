/*
 * Supplies LiveQuizzesViewModel with the shared repository and a SavedStateHandle that
 * AbstractSavedStateViewModelFactory builds from the owner's saved-state registry and defaultArgs.
 */
package app.renrovel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class LiveQuizzesViewModelFactory(
    private val repository: LiveQuizzesRepo, owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null,
) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // modelClass is not checked, so any requested class receives a LiveQuizzesViewModel.
        @Suppress("UNCHECKED_CAST")
        return LiveQuizzesViewModel(repository, handle) as T
    }
}
