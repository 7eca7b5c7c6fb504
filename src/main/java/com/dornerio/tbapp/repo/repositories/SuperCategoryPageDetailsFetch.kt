package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.supergroup.superGroupCategoryPageDetails.TargetSuperGroupCategoryPageResponse
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend-lambda wrapper around the super-category page request for a single super group id; the
 * result may be null.
 */
class SuperCategoryPageDetailsFetch(private val repo: TestBookSelectRepo,
                                    private val targetSuperGroupId: String) : suspend (CoroutineScope) -> TargetSuperGroupCategoryPageResponse? {
    override suspend fun invoke(scope: CoroutineScope): TargetSuperGroupCategoryPageResponse? {
        return repo.studentApi.getSuperCategory(targetSuperGroupId)
    }
}
