/*
 * Supplies a factory that builds RequestCallbackViewModel. Each view model it creates gets its own
 * new landing repository and goal subscription repository.
 */
package com.dornerio.tbapp.tb_super.landingScreenV2

import androidx.lifecycle.ViewModelProvider
import app.paging.ViewModelFactory as ViewModelProviderFactory
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.ObreDexLandingRepo
import app.animation2.RequestCallbackViewModel

internal object ViewModelFactory : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        ViewModelProviderFactory(RequestCallbackViewModel::class) {
            RequestCallbackViewModel(ObreDexLandingRepo(), GoalSubscriptionPageRepo())
        }
}
