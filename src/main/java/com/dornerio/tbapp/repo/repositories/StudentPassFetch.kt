/*
 * Exposes the student data repository's pass-details lookup as a suspend function of a coroutine
 * scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.events.UserPassDetailsData
import kotlinx.coroutines.CoroutineScope

class StudentPassFetch(
    private val repo: CourseVideoRepo
) : suspend (CoroutineScope) -> UserPassDetailsData {
    override suspend fun invoke(scope: CoroutineScope): UserPassDetailsData = repo.studentDataRepo.getUserPassDetails()
}
