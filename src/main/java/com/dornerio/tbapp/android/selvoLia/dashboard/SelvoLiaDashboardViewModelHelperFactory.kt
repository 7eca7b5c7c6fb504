package com.dornerio.tbapp.android.selvoLia.dashboard

import io.reactivex.disposables.CompositeDisposable

/**
 * Supplies a new CompositeDisposable instance on every invoke.
 */
internal object SelvoLiaDashboardViewModelHelperFactory : () -> CompositeDisposable {
    override fun invoke(): CompositeDisposable = CompositeDisposable()
}
