/*
 * Builds a RequestCallbackViewModel with new ObreDexLandingRepo and GoalSubscriptionPageRepo
 * instances on every call, keeping no state between calls.
 */
package com.dornerio.tbapp.base_tb_super.goalsubscription

import app.animation2.RequestCallbackViewModel
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.ObreDexLandingRepo

internal object ViewModelFactoryProvider : () -> RequestCallbackViewModel {
    override fun invoke(): RequestCallbackViewModel = RequestCallbackViewModel(
        ObreDexLandingRepo(),
        GoalSubscriptionPageRepo()
    )
}
