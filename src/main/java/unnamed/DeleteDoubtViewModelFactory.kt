/*
 * Gives ViewModelProvider a DeleteDoubtViewModel backed by a new DoubtsRepo, whatever class is
 * requested.
 */
package unnamed

import androidx.lifecycle.ViewModel
import com.dornerio.tbapp.repo.repositories.DoubtsRepo

class DeleteDoubtViewModelFactory: androidx.lifecycle.ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DeleteDoubtViewModel(DoubtsRepo()) as T
    }
}
