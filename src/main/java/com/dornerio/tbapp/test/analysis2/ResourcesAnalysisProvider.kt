/*
 * Builds a new SuperPurchasedDashboardViewModel on each call, backed by a repository made from the
 * fragment's current Resources and a fresh AccessInfoUseCase.
 */
package com.dornerio.tbapp.test.analysis2

import app.postpurchase.dashboard.SuperPurchasedDashboardViewModel
import app.evmevio.SuperPurchasedDashboardRepo
import app.postpurchase.usecase.AccessInfoUseCase

internal class ResourcesAnalysisProvider(private val fragment: TestAnalysis2Fragment) : () -> SuperPurchasedDashboardViewModel {
    override fun invoke(): SuperPurchasedDashboardViewModel {
        // Resources are read at call time, so the fragment must already be attached to a context.
        val resources = fragment.getResources()
        return SuperPurchasedDashboardViewModel(
            SuperPurchasedDashboardRepo(
                resources
            ), AccessInfoUseCase()
        )
    }
}
