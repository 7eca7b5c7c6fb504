/*
 * Supplies a coupon code view model backed by a new CouponRepo on each call.
 */
package com.dornerio.tbapp.allPayments.fragment

import app.coupon3.CouponCodeViewModel
import com.dornerio.tbapp.repo.repositories.CouponRepo

internal object PaymentRepositoryFactory : () -> CouponCodeViewModel {
    override fun invoke(): CouponCodeViewModel = CouponCodeViewModel(CouponRepo())
}
