/*
 * Builds a new CouponCodeViewModel over a new CouponRepo on each invocation.
 */
package com.dornerio.tbapp.select.velviRa

import app.coupon3.CouponCodeViewModel
import com.dornerio.tbapp.repo.repositories.CouponRepo

internal object DefaultPresenterProvider : () -> CouponCodeViewModel {
    override fun invoke() = CouponCodeViewModel(CouponRepo())
}
