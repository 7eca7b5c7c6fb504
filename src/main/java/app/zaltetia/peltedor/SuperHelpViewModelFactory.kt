/*
 * Builds SuperHelpViewModel instances for ViewModelProvider.
 */
package app.zaltetia.peltedor

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.evmevio.SuperPurchasedDashboardRepo

class SuperHelpViewModelFactory(private val repository: SuperPurchasedDashboardRepo) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class yields SuperHelpViewModel, through an unchecked cast.
        return SuperHelpViewModel(repository) as T
    }
}
