package com.dornerio.tbapp.repo.repositories

/**
 * Each call builds a fresh DraveToRepository, so callers never share one instance.
 */
internal object ServiceFactory : () -> DraveToRepository {
    override fun invoke(): DraveToRepository {
        return DraveToRepository()
    }
}
