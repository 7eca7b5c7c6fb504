/*
 * Function object that builds a new RequestCallbackViewModel, backed by fresh ObreDexLandingRepo
 * and GoalSubscriptionPageRepo instances, on every call.
 */
package com.dornerio.tbapp.base_course.courseDemo

import app.animation2.RequestCallbackViewModel
import app.evmevio.GoalSubscriptionPageRepo
import app.evmevio.ObreDexLandingRepo

object DemoViewModelCreator : ()-> RequestCallbackViewModel {
    override fun invoke(): RequestCallbackViewModel {
        return RequestCallbackViewModel(ObreDexLandingRepo(), GoalSubscriptionPageRepo())
    }
}
