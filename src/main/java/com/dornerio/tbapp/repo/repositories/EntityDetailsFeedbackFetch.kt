/*
 * Fetches feedback for one entity through a suspend function of a scope that never reads its
 * scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import kotlinx.coroutines.CoroutineScope

internal class EntityDetailsFeedbackFetch(
    private val repo: CourseVideoRepo,
    private val entityId: String
) : suspend (CoroutineScope) -> Feedbacks {
    override suspend fun invoke(scope: CoroutineScope): Feedbacks {
        // Positional arguments fill docId, collection, type and innerType in the same order that
        // MasterclassFeedbackFetch names them.
        return repo.commonFeedbackRepo.getFeedback(FeedbackRequestParams(
            entityId,"entities","Video","Video"))
    }
}
