/*
 * Fetches feedback for a masterclass resource, keyed by its resource id, through a suspend
 * function that ignores its scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import kotlinx.coroutines.CoroutineScope

internal class MasterclassFeedbackFetch(
    private val repo: CourseVideoRepo,
    private val resourceId: String
) : suspend (CoroutineScope) -> Feedbacks {
    override suspend fun invoke(scope: CoroutineScope): Feedbacks {
        // Uses the same collection, type and innerType literals as EntityDetailsFeedbackFetch;
        // only the source of the document id differs.
        return repo.commonFeedbackRepo.getFeedback(
            FeedbackRequestParams(
                docId = resourceId,
                collection = "entities",
                type = "Video",
                innerType = "Video"
            )
        )
    }
}
