package com.dornerio.tbapp.tb_super.postPurchase.testseries.presentation

import garrirex.SuperPurchasedSharedViewModel
import app.evmevio.SuperPurchasedRepo

/**
 * Supplies the shared view model for TestSeriesFragment, backed by a repository reading the
 * fragment's resources.
 */
internal class TestSeriesViewModelFactory(private val fragment: TestSeriesFragment) :
    () -> SuperPurchasedSharedViewModel {
    override fun invoke(): SuperPurchasedSharedViewModel {
        return SuperPurchasedSharedViewModel(
            SuperPurchasedRepo(fragment.resources)
        )
    }
}
