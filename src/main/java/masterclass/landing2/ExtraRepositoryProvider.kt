/*
 * Each invocation constructs and returns a new WeldeZoRepo; no instance is cached.
 */
package masterclass.landing2

import com.dornerio.tbapp.repo.repositories.WeldeZoRepo

/**
 * Provider for [WeldeZoRepo] instances.
 */
internal object ExtraRepositoryProvider : () -> WeldeZoRepo {
    override fun invoke(): WeldeZoRepo = WeldeZoRepo()
}
