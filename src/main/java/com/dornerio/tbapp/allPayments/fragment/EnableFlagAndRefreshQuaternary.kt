package com.dornerio.tbapp.allPayments.fragment

import java.util.concurrent.atomic.AtomicReference

/**
 * Marks the shared flag true first, then refreshes the payment list, so the refresh observes true.
 */
internal class EnableFlagAndRefreshQuaternary(
    private val enabled: AtomicReference<Boolean?>,
    private val fragment: AllPaymentFragment,
) : Function0<Unit> {

    override fun invoke() {
        enabled.set(true)
        fragment.refreshPaymentList()
    }
}
