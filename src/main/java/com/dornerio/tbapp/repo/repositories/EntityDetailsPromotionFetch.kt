package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.promotion.MasterclassPromotionDetails
import kotlinx.coroutines.CoroutineScope

internal class EntityDetailsPromotionFetch(
    private val repo: CourseVideoRepo,
    private val entityId: String
) : suspend (CoroutineScope) -> MasterclassPromotionDetails? {
    override suspend fun invoke(scope: CoroutineScope): MasterclassPromotionDetails? {
        // Resolves to null when the masterclass API is null; promotion lookup for a class-type entity.
        return repo.masterclassRepository?.getMasterclassPromotionDetails(entityId, parentType = "class")
    }
}
