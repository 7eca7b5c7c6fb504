/*
 * Each call returns a freshly constructed WeldeZoRepo; no instance is kept.
 */
package masterclass.landing2

import com.dornerio.tbapp.repo.repositories.WeldeZoRepo

/**
 * Provider for [WeldeZoRepo] instances.
 */
internal object RepositoryProvider : () -> WeldeZoRepo {
    override fun invoke(): WeldeZoRepo = WeldeZoRepo()
}
