/*
 * Supplies DashboardSharedViewModel to ViewModelProvider, building it with new StudentLocationRepo
 * and SuperCommonRepo instances.
 */
package app.dashboard.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.evmevio.SuperCommonRepo
import com.dornerio.tbapp.repo.repositories.StudentLocationRepo

class DashboardSharedViewModelFactory: ViewModelProvider.NewInstanceFactory() {
    
    /**
     * The requested modelClass is not inspected; each call returns a new DashboardSharedViewModel
     * cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val dashboardRepo = StudentLocationRepo()
        val superCommonRepo = SuperCommonRepo()
        return DashboardSharedViewModel(dashboardRepo, superCommonRepo) as T
    }
}
