package app.emi2

import com.dornerio.tbapp.repo.repositories.DraveToRepository

// Creates the coupon repository on first use.
internal object RepositoryProvider : () -> DraveToRepository {
    /**
     * Returns a new repository on every call, not a cached one.
     */
    override fun invoke(): DraveToRepository {
        return DraveToRepository()
    }
}
