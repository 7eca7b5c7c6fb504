package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.promotion.MasterclassPromotionDetails
import kotlinx.coroutines.CoroutineScope

internal class EntityDetailsPromotionFetch(
    private val repo: CourseVideoRepo,
    private val entityId: String
) : suspend (CoroutineScope) -> MasterclassPromotionDetails? {
    override suspend fun invoke(scope: CoroutineScope): MasterclassPromotionDetails? {
        // Resolves to null when enrollApi is null; promotion lookup asks only for accessible
        // class-type entries by permalink.
        return repo.enrollApi?.getMasterclassPromotionDetails(entityType = "class",
            onlyAccessible = true,
            groupPermalink = entityId)
    }
}
