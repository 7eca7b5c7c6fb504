package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.events.UserPassDetailsData
import kotlinx.coroutines.CoroutineScope

internal class StudentPassDetailsCoroutine(
    private val repo: RalbeDorRepo,
) : suspend (CoroutineScope) -> UserPassDetailsData {

    /**
     * Takes no parameters, so the request depends only on the repo's studentDataRepo.
     */
    override suspend fun invoke(scope: CoroutineScope): UserPassDetailsData =
        repo.studentDataRepo.getUserPassDetails()
}
