/*
 * Builds a TestSeriesViewModel on a TestTabListUseCase over a TestRepoImpl that reads the
 * fragment's context resources; it must run while attached, because requireContext throws
 * otherwise.
 */
package com.dornerio.tbapp.tb_super.postPurchase.testseries.presentation

import app.testseries.convert.TestRepoImpl
import testseries.list.TestSeriesViewModel
import testtab.domain.TestTabListUseCase

internal class TestSeriesDataViewModelFactory(private val fragment: TestSeriesFragment) :
    () -> TestSeriesViewModel {
    override fun invoke(): TestSeriesViewModel {
        return TestSeriesViewModel(
            TestTabListUseCase(
                TestRepoImpl(fragment.requireContext().resources)
            )
        )
    }
}
