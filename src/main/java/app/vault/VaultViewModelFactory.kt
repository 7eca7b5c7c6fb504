/*
 * Builds the vault screen's view models. VaultViewModel gets new video and news repositories plus
 * the given resources, UserLibrarySearchViewModel gets a search repository built from the same
 * resources, and any other class throws IllegalArgumentException.
 */
package app.vault

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.DailyNewsRepo
import com.dornerio.tbapp.repo.repositories.VideoDownloadRepo
import app.vault.search.UserLibrarySearchRepository
import app.vault.search.UserLibrarySearchViewModel

class VaultViewModelFactory(
    private val application: Application,
    private val resources: Resources
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for VaultViewModel and for each of its supertypes, so a request
        // for one of those also returns a VaultViewModel, because this check runs before the
        // search one.
        if (modelClass.isAssignableFrom(VaultViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return VaultViewModel(
                videoDownloadRepo = VideoDownloadRepo(),
                newsCardsRepository = DailyNewsRepo(),
                resources = resources
            ) as T
        } else if(modelClass.isAssignableFrom(UserLibrarySearchViewModel::class.java)){
            val repository = UserLibrarySearchRepository(resources)
            return UserLibrarySearchViewModel(repository, resources) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
