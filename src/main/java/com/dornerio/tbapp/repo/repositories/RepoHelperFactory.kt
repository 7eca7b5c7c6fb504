/*
 * Singleton Function0 that creates a new NotificationRepo each time it is invoked.
 */
package com.dornerio.tbapp.repo.repositories

object RepoHelperFactory : Function0<NotificationRepo> {
    override fun invoke() = NotificationRepo()
}
