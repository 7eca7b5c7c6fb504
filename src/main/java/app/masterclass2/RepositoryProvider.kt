package app.masterclass2

import com.dornerio.tbapp.repo.repositories.WeldeZoRepo

/**
 * Every call returns a new WeldeZoRepo, so callers do not share one instance.
 */
internal object RepositoryProvider : Function0<WeldeZoRepo> {
    override fun invoke() = WeldeZoRepo()
}
