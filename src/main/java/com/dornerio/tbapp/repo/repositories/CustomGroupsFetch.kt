/*
 * Does the same custom-groups delegation as CustomGroupsDataFetch for one stored super group id,
 * but as a function of a coroutine scope it ignores.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.customGroups.CustomGroupsResponse
import kotlinx.coroutines.CoroutineScope

class CustomGroupsFetch(private val repo: TestBookSelectRepo,
                        private val targetSuperGroupId: String) : suspend (CoroutineScope) -> CustomGroupsResponse? {
    override suspend fun invoke(scope: CoroutineScope): CustomGroupsResponse? {
        return repo.getCustomGroups(targetSuperGroupId)
    }
}
