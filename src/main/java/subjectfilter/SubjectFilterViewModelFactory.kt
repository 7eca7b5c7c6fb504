package subjectfilter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.SubjectFilterRepo

class SubjectFilterViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    /**
     * Always builds a SubjectFilterViewModel with a new SubjectFilterRepo, whatever modelClass
     * asks for; the unchecked cast assumes callers request that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SubjectFilterViewModel(SubjectFilterRepo()) as T

    }
}
