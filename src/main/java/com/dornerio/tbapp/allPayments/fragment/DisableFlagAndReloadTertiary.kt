package com.dornerio.tbapp.allPayments.fragment

import java.util.concurrent.atomic.AtomicReference

/**
 * Sets the shared flag to false, then marks the pay-remaining row selected.
 */
internal class DisableFlagAndReloadTertiary(private val enabled: AtomicReference<Boolean?>, private val fragment: AllPaymentFragment) : Function0<Unit> {
    override fun invoke() {
        enabled.set(false)
        fragment.selectPayRemaining()
    }

}
