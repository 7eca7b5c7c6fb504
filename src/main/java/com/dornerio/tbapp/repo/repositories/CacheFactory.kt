/*
 * Supplies a fresh RepoCache on every invocation, acting as a no-argument factory.
 */
package com.dornerio.tbapp.repo.repositories

internal object CacheFactory : () -> RepoCache {
    override fun invoke(): RepoCache = RepoCache()
}
