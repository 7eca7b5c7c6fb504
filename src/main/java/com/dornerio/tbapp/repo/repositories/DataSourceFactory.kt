/*
 * Acts as a no-argument function object that returns a new RepoDataSource per call.
 */
package com.dornerio.tbapp.repo.repositories

internal object DataSourceFactory : () -> RepoDataSource {
    override fun invoke(): RepoDataSource = RepoDataSource()
}
