/*
 * Builds a new DraveToViewModel on each call, from a fresh DraveToRepository and a
 * GetBestCouponUseCase backed by a new SuperCommonRepo.
 */
package com.dornerio.tbapp.android.ui.activities.testSeriesSections

import com.dornerio.tbapp.repo.repositories.DraveToRepository
import draveto.DraveToViewModel
import draveto.GetBestCouponUseCase
import app.evmevio.SuperCommonRepo

object SectionsDependencies : () -> DraveToViewModel {
    override fun invoke(): DraveToViewModel {
        return DraveToViewModel(
            DraveToRepository(),
            GetBestCouponUseCase(SuperCommonRepo())
        )
    }
}
