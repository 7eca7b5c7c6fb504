/*
 * Creates a new SeriesViewModel over a fresh MasterclassRepository on every create call, whatever
 * modelClass asks for.
 */
package app.masterclass2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.MasterclassRepository

class MasterclassViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SeriesViewModel(MasterclassRepository()) as T
    }
}
