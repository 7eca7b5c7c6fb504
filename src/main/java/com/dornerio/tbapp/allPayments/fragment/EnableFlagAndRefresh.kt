package com.dornerio.tbapp.allPayments.fragment

import java.util.concurrent.atomic.AtomicReference

/**
 * Sets the shared flag to true before refreshing, so the refresh sees it enabled.
 */
internal class EnableFlagAndRefresh(private val enabled: AtomicReference<Boolean?>, private val fragment: AllPaymentFragment) :
    Function0<Unit> {
    override fun invoke() {
        enabled.set(true)
        fragment.refreshPaymentList()
    }
}
