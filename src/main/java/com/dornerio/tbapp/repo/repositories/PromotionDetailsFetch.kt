/*
 * Fetches masterclass promotion details for a course as a suspend function of a coroutine scope. A
 * thrown Exception gives null, and so does a missing masterclass repository.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.masterclassmodule.promotion.MasterclassPromotionDetails
import kotlinx.coroutines.CoroutineScope

class PromotionDetailsFetch(
    private val repo: CourseVideoRepo,
    private val courseId: String,
    private val flag: Boolean,
) : suspend (CoroutineScope) -> MasterclassPromotionDetails? {
    override suspend fun invoke(scope: CoroutineScope): MasterclassPromotionDetails? {
        return try {
            repo.masterclassRepository?.getMasterclassPromotionDetails(courseId, flag)
        } catch (e: Exception) {
            return null
        }
    }
}
