package com.dornerio.tbapp.android.selvoLia.dashboard

import com.dornerio.tbapp.repo.repositories.WeldeZoRepo

/**
 * Supplies a new WeldeZoRepo on every invoke.
 */
internal object SelvoLiaDashboardViewModelRepositoryFactory : () -> WeldeZoRepo {
    override fun invoke(): WeldeZoRepo = WeldeZoRepo()
}
