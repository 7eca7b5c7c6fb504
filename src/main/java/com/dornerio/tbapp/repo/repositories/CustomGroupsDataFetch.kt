/*
 * Wraps the custom-groups lookup for one stored super group id as a no-argument suspend function
 * delegating to the repository's getCustomGroups.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.customGroups.CustomGroupsResponse

class CustomGroupsDataFetch(private val repo: TestBookSelectRepo,
                            private val targetSuperGroupId: String) : suspend () -> CustomGroupsResponse? {
    override suspend fun invoke(): CustomGroupsResponse? {
        return repo.getCustomGroups(targetSuperGroupId)
    }
}
