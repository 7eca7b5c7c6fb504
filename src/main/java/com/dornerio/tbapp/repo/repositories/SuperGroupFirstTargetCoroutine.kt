/*
 * Fetches a super group's PYP targets through the students repo, the same call the individual
 * super group coroutine makes. Each invocation repeats it.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.pyp.SuperGroupTargets_PyPResponse
import kotlinx.coroutines.CoroutineScope

internal class SuperGroupFirstTargetCoroutine(
    private val repo: RalbeDorRepo,
    private val superGroupId: String,
) : suspend (CoroutineScope) -> SuperGroupTargets_PyPResponse {

    override suspend fun invoke(scope: CoroutineScope): SuperGroupTargets_PyPResponse =
        repo.studentsRepo.getSuperGroupTargetsPyp(superGroupId)
}
