package symeVan

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.repo.repositories.CourseRepo
import com.dornerio.tbapp.repo.repositories.IxbeVexModulesRepository

/**
 * Builds the ViewModel with a fresh IxbeVexModulesRepository and a CourseRepo that uses the
 * given Resources.
 */
class ResourcesViewModelFactory(private val resources: Resources): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast returns this ViewModel whatever modelClass is requested.
        return SymeVanViewModel(IxbeVexModulesRepository(), CourseRepo(resources)) as T
    }
}
