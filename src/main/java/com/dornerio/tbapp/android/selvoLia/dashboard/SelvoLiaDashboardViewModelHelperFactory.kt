package com.dornerio.tbapp.android.selvoLia.dashboard

import io.reactivex.disposables.CompositeDisposable as b_2

/**
 * Supplies a new b_2 instance on every invoke.
 */
internal object SelvoLiaDashboardViewModelHelperFactory : () -> b_2 {
    override fun invoke(): b_2 = b_2()
}
