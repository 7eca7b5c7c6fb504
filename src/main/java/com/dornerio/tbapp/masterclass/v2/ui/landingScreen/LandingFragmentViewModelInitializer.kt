/*
 * Supplies a factory function that builds the shared landing view model around a groupings use
 * case, with a new series repository created on every call.
 */
package com.dornerio.tbapp.masterclass.v2.ui.landingScreen

import app.masterclass.remind.GetMasterclassGroupingsUseCase
import app.masterclass.selection.MasterclassSeriesRepoImpl
import masterclass.landing2.MasterclassLandingSharedViewModel

internal object LandingFragmentViewModelInitializer : () -> MasterclassLandingSharedViewModel {
    override fun invoke(): MasterclassLandingSharedViewModel {
        return MasterclassLandingSharedViewModel(
            GetMasterclassGroupingsUseCase(MasterclassSeriesRepoImpl())
        )
    }
}
