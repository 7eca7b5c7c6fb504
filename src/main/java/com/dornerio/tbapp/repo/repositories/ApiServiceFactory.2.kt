package com.dornerio.tbapp.repo.repositories

/**
 * Each call builds a new SelvoLiaRepo rather than reusing one.
 */
internal object ApiServiceFactory : () -> SelvoLiaRepo {
    override fun invoke(): SelvoLiaRepo = SelvoLiaRepo()
}
