package app.viewmodels

import com.dornerio.tbapp.repo.repositories.WeldeZoRepo

internal object RepositoryFactory : () -> WeldeZoRepo {

    /**
     * Each call builds a new WeldeZoRepo; instances are never shared.
     */
    override fun invoke(): WeldeZoRepo {
        return WeldeZoRepo()
    }

}
