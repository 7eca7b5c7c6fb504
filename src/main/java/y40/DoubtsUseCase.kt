package y40

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.DoubtFilterRepo
import doubtfilter.DoubtFilterViewModel

/**
 * Builds the doubt filter view model over the filter repository (DoubtsModule.provideDoubtsUseCase
 * hands it to the doubts list and the filter screens).
 */
class DoubtsUseCase(private val doubtFilterRepo: DoubtFilterRepo) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DoubtFilterViewModel::class.java)) {
            return DoubtFilterViewModel(doubtFilterRepo) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
