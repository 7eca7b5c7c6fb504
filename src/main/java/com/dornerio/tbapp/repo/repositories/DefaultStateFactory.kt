/*
 * Returns a newly constructed RepoState each time it is invoked as a function.
 */
package com.dornerio.tbapp.repo.repositories

internal object DefaultStateFactory : () -> RepoState {
    override fun invoke(): RepoState = RepoState()
}
