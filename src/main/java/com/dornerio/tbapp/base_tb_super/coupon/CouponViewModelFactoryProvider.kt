/*
 * Supplies, as a no-argument function object, a ViewModelProvider.Factory that builds
 * SuperCouponBottomSheetViewModel on top of a bottom-curtain use case, which in turn wraps a
 * best-coupon use case.
 */
package com.dornerio.tbapp.base_tb_super.coupon

import androidx.lifecycle.ViewModelProvider
import draveto.GetBestCouponUseCase
import app.evmevio.SuperCommonRepo
import app.testseries.coupon.SuperCouponBottomSheetViewModel
import app.testseries.coupon.GetTestSeriesBottomCurtainUseCase as TestSeriesBottomCurtainUseCase
import app.paging.ViewModelFactory

internal object CouponViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Each run of this lambda constructs two separate SuperCommonRepo instances: one for
        // GetBestCouponUseCase and one passed straight to the curtain use case.
        return ViewModelFactory(SuperCouponBottomSheetViewModel::class) {
            SuperCouponBottomSheetViewModel(
                TestSeriesBottomCurtainUseCase(
                    GetBestCouponUseCase(SuperCommonRepo()),
                    SuperCommonRepo(),
                )
            )
        }
    }
}
