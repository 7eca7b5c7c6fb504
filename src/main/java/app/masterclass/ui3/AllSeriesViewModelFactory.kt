/*
 * Builds AllMasterclassSeriesViewModel over a repository created from the purchased flag, whatever
 * modelClass is requested.
 */
package app.masterclass.ui3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.AllMasterclassSeriesRepo

class AllSeriesViewModelFactory(private val purchased:Boolean) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repo = AllMasterclassSeriesRepo(purchased)

        return AllMasterclassSeriesViewModel(repo) as T
    }
}
