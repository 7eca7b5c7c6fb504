/*
 * Fetches course data for one product through the product flag API, with scholarship benefits
 * included. baseGoalId is sent as the type argument.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import kotlinx.coroutines.CoroutineScope

internal class CourseResponseCoroutine(
    private val repo: VelviRaRepo,
    private val courseId: String,
    private val baseGoalId: String
) : suspend (CoroutineScope) -> CourseResponse? {

    override suspend fun invoke(scope: CoroutineScope): CourseResponse? {
        return try {
            repo.getProductFlagApi().getCourse(
                    productId = courseId,
                    includeScholarshipBenefits = true,
                    type = baseGoalId)
        } catch (e: Exception) {
            null
        }
    }
}
