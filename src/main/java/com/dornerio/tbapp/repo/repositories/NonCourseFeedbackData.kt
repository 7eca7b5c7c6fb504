/*
 * Fetches lesson feedback as a suspend function of a CoroutineScope, building the same request as
 * the lesson-feedback block but accepting a nullable id.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.commonFeedback.Feedbacks
import com.dornerio.tbapp.models.feedback.FeedbackRequestParams
import kotlinx.coroutines.CoroutineScope

class NonCourseFeedbackData(private val lessonRepository: LessonsExploreRepo, private val lessonId: String?) : suspend (CoroutineScope) -> Feedbacks {
    override suspend operator fun invoke(scope: CoroutineScope): Feedbacks {
        // A null lessonId is sent as an empty string, so the request is still built.
        val feedbackRequestParams = FeedbackRequestParams(lessonId ?: "","lessons", "Lesson", "Lesson")
        return lessonRepository.commonFeedbackRepo.getFeedback(feedbackRequestParams)
    }
}
