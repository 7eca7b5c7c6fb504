/*
 * Returns a DoubtViewModel backed by a new DoubtsRepo whatever modelClass is asked for, cast to T
 * unchecked.
 */
package app.doubt.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.DoubtsRepo

@Suppress("UNCHECKED_CAST")
class DoubtViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DoubtViewModel(DoubtsRepo()) as T
    }
}
