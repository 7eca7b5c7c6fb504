/*
 * A suspend function object that loads the custom groups of one target super group through the
 * repo.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.customGroups.CustomGroupsResponse

/**
 * No result is cached in this object; every invoke calls repo.getCustomGroups again.
 */
class FetchCustomGroups(
    private val repo: TestBookSelectRepo,
    private val targetSuperGroupId: String,
) : suspend () -> CustomGroupsResponse? {
    /**
     * The super group id is fixed at construction.
     */
    override suspend operator fun invoke(): CustomGroupsResponse? = repo.getCustomGroups(
        targetSuperGroupId
    )
}
