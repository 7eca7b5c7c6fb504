/*
 * Builds the module list view model for a ViewModelProvider, giving it a ModuleListRepo made from
 * the supplied Resources.
 */
package module.mapper

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dornerio.tbapp.android.modulelist.ModuleListRepo

class UnpurchasedModuleListViewModelFactory(
    private val resources: Resources
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not checked: every request returns an UnpurchasedModuleListViewModel cast to
     * T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return UnpurchasedModuleListViewModel(
            ModuleListRepo(resources)
        ) as T
    }

}
