/*
 * Fetches user pass details from the student data repo, taking no ids, through a suspend function
 * whose scope parameter goes unused.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.events.UserPassDetailsData
import kotlinx.coroutines.CoroutineScope

internal class EntityDetailsStudentPassFetch(
    private val repo: CourseVideoRepo
) : suspend (CoroutineScope) -> UserPassDetailsData {
    override suspend fun invoke(scope: CoroutineScope): UserPassDetailsData {
        return repo.studentDataRepo.getUserPassDetails()
    }
}
