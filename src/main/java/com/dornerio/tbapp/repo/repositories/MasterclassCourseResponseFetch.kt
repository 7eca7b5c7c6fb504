/*
 * Looks up a masterclass's course response using the first product id from promotion details
 * supplied at construction, so those details must be fetched first. A missing link in that chain
 * or any thrown exception yields null.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.masterclassmodule.promotion.MasterclassPromotionDetails
import kotlinx.coroutines.CoroutineScope

internal class MasterclassCourseResponseFetch(
    private val promotionDetails: MasterclassPromotionDetails?,
    private val repo: CourseVideoRepo
) : suspend (CoroutineScope) -> CourseResponse? {
    override suspend fun invoke(scope: CoroutineScope): CourseResponse? {
        return try {
            // An empty products list makes get(0) throw, and the catch below turns that into null,
            // the same result as a null link.
            val getPassId = promotionDetails?.data?.products?.get(0)?.id
            if (getPassId == null) return null
            repo.velviRaRepo.fetchCourseResponse(getPassId, repo.enrollQuery)
        } catch (e: Exception) {
            return null
        }
    }
}
