/*
 * Builds an AddCommentViewModel with a fresh DoubtsRepo for any requested class, casting it to the
 * requested type unchecked.
 */
package analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.DoubtsRepo

class AddCommentViewModelFactory():ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddCommentViewModel(DoubtsRepo()) as T

    }
}
