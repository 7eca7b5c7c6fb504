/*
 * Builds PassesViewModel with a new PassesRepo over the given Resources. create ignores modelClass
 * and casts without a check, so use this factory only for PassesViewModel.
 */
package app.home.holders

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dashboard.PassesRepo

class PassesViewModelFactory(
    private val resources: Resources,
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PassesViewModel(PassesRepo(resources)) as T
    }
}
