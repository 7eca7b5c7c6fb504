package w40

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.DoubtTagRepo
import com.dornerio.tbapp.repo.repositories.DoubtsRepo
import doubttag.DoubtTagViewModel

/**
 * Builds the doubt tag screen's view model over the tag and doubts repositories
 * (DoubtsModule.provideRepoUseCase hands it to the tag fragment).
 */
class RepoUseCase(
    private val doubtTagRepo: DoubtTagRepo,
    private val doubtsRepo: DoubtsRepo
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DoubtTagViewModel::class.java)) {
            return DoubtTagViewModel(doubtTagRepo, doubtsRepo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
