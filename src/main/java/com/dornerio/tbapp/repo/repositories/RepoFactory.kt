/*
 * Object usable as a function that builds a new ReferralsRepo on each call.
 */
package com.dornerio.tbapp.repo.repositories

internal object RepoFactory : () -> ReferralsRepo {
    override fun invoke() = ReferralsRepo()
}
