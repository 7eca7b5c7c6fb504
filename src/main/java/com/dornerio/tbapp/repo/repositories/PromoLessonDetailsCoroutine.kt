/*
 * Loads the lesson details for a course's promotional lesson, using a CourseResponse fetched
 * earlier. The result is null when there is no such lesson or the request throws.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.lesson.lessonDetailsNonCourse.OnGetLessonDetailsForNonCourseEntities
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class PromoLessonDetailsCoroutine(
    private val response: CourseResponse?,
    private val repo: VelviRaRepo,
    private val productType: String?
) : suspend (CoroutineScope) -> Response<OnGetLessonDetailsForNonCourseEntities>? {

    override suspend fun invoke(scope: CoroutineScope): Response<OnGetLessonDetailsForNonCourseEntities>? {
        return try {
            // Any null along the chain, including a null response, leaves promoEntityId null, so
            // no request is made.
            val promoEntityId = response?.data?.product?.promoEntityLessonId
            // Only fetched when the course has a promotional lesson
            if (promoEntityId != null && !promoEntityId.isBlank()) {
                // The same id is passed as both the lessonId and lessonIdQuery arguments. A null
                // productType is sent as an empty string. For example, an id of " " counts as
                // blank and skips the call.
                repo.getStudyApiLazy().getCheckForNonCourseEntities(
                        lessonId = promoEntityId,
                        lessonIdQuery = promoEntityId,
                        parentType = "promotionalEntity",
                        entityId = productType.orEmpty()
                )
            } else null
        } catch (e: Exception) {
            null
        }

    }
}
