package masterclass.landing2

import com.dornerio.tbapp.repo.repositories.WeldeZoRepo

/**
 * Returns a new WeldeZoRepo on every call, not a shared instance.
 */
object RepositoryInitializer : () -> WeldeZoRepo {
    override fun invoke(): WeldeZoRepo {
        return WeldeZoRepo()
    }
}
