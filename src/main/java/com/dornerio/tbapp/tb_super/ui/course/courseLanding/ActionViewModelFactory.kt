/*
 * Builds a new RequestCallbackViewModel on each invoke, giving it fresh ObreDexLandingRepo and
 * GoalSubscriptionPageRepo instances; ActionViewModelInit wraps it as a ViewModelProvider factory.
 */
package com.dornerio.tbapp.tb_super.ui.course.courseLanding

import app.animation2.RequestCallbackViewModel
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.ObreDexLandingRepo

internal object ActionViewModelFactory : () -> RequestCallbackViewModel {
    override fun invoke() = RequestCallbackViewModel(
        obreDexLandingRepo = ObreDexLandingRepo(),
        goalSubscriptionPageRepo = GoalSubscriptionPageRepo()
    )
}
