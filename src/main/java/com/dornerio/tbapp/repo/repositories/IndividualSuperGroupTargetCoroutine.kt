/*
 * Fetches the PYP targets of one super group, fixed when the object is built, as a suspend
 * function invoked with a coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.pyp.SuperGroupTargets_PyPResponse
import kotlinx.coroutines.CoroutineScope

internal class IndividualSuperGroupTargetCoroutine(
    private val repo: RalbeDorRepo,
    private val superGroupId: String,
) : suspend (CoroutineScope) -> SuperGroupTargets_PyPResponse {

    /**
     * Each invocation repeats the lookup for the same superGroupId.
     */
    override suspend fun invoke(scope: CoroutineScope): SuperGroupTargets_PyPResponse =
        repo.studentsRepo.getSuperGroupTargetsPyp(superGroupId)
}
