/*
 * Builds AddDoubtViewModel with no arguments and returns it for whatever modelClass is requested.
 */
package adapters2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AddDoubtViewModelFactory: ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AddDoubtViewModel() as T
    }
}
