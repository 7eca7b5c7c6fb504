/*
 * Fetches course data with scholarship benefits through the product flag API. The result is null
 * when the call throws.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import kotlinx.coroutines.CoroutineScope

internal class SellingCourseResponseCoroutine(
    private val repo: VelviRaRepo,
    private val courseId: String
) : suspend (CoroutineScope) -> CourseResponse? {

    override suspend fun invoke(scope: CoroutineScope): CourseResponse? {
        return try {
            // No type argument is passed here, which differs from CourseResponseCoroutine, so the
            // API's default for that argument applies.
            repo.getProductFlagApi().getCourse(
                productId = courseId,
                includeScholarshipBenefits = true)
        } catch (e: Exception) {
            null
        }
    }
}
