package app.dashboard3

import androidx.lifecycle.ViewModelProviders
import app.dashboard.viewmodel.DashboardSharedViewModel
import app.dashboard.viewmodel.DashboardSharedViewModelFactory
import app.dashboard2.DashboardView

/** The dashboard's DashboardSharedViewModel, scoped to its activity so that its tabs share one. */
internal object SharedViewModelProvider {
    fun provide(view: DashboardView): DashboardSharedViewModel =
        ViewModelProviders.of(view.activity, DashboardSharedViewModelFactory()).get(DashboardSharedViewModel::class.java)
}
