/*
 * Each invoke builds a new CouponCodeViewModel around a new CouponRepo, so this object works as a
 * factory function.
 */
package com.dornerio.tbapp.android.ui.common.dialog.deeplinkPayment

import app.coupon3.CouponCodeViewModel
import com.dornerio.tbapp.repo.repositories.CouponRepo

internal object CouponCodeViewModelInitializer : () -> CouponCodeViewModel {
    override fun invoke(): CouponCodeViewModel = CouponCodeViewModel(CouponRepo())
}
