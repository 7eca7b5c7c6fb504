package app.doubts.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.DoubtsRepo

/**
 * Ignores the requested class and always returns a DoubtsViewModel with a new DoubtsRepo, cast
 * unchecked to T.
 */
class DoubtsViewModelFactory() : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return DoubtsViewModel(DoubtsRepo()) as T
    }
}
