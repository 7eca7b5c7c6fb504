package com.dornerio.tbapp.allPayments.fragment

import java.util.concurrent.atomic.AtomicReference

/**
 * Clears the shared flag first, then reloads the payment list, so the reload observes false.
 */
internal class DisableFlagAndReloadQuaternary(private val enabled: AtomicReference<Boolean?>, private val fragment: AllPaymentFragment) : Function0<Unit> {

    override fun invoke() {
        enabled.set(false)
        fragment.reloadPaymentList()
    }
}
