/*
 * Creates a new CouponCodeViewModel backed by a new CouponRepo per call.
 */
package com.dornerio.tbapp.select.velviRa

import app.coupon3.CouponCodeViewModel
import com.dornerio.tbapp.repo.repositories.CouponRepo

internal object PresenterFactory : () -> CouponCodeViewModel {
    override fun invoke() = CouponCodeViewModel(CouponRepo())
}
