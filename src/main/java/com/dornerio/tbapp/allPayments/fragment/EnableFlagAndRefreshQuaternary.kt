package com.dornerio.tbapp.allPayments.fragment

import java.util.concurrent.atomic.AtomicReference

/**
 * Sets the shared flag to true, then marks the next-instalment row selected.
 */
internal class EnableFlagAndRefreshQuaternary(
    private val enabled: AtomicReference<Boolean?>,
    private val fragment: AllPaymentFragment,
) : Function0<Unit> {

    override fun invoke() {
        enabled.set(true)
        fragment.selectNextInstalment()
    }
}
