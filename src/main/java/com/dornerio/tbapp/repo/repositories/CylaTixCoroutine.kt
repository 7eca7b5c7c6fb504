/*
 * Wraps one request for the target super group response as a suspend function of a coroutine
 * scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.pyp.TargetSuperGroupResponse
import kotlinx.coroutines.CoroutineScope

internal class CylaTixCoroutine(
    private val repo: RalbeDorRepo,
) : suspend (CoroutineScope) -> TargetSuperGroupResponse {

    /**
     * Each invocation calls the students service again with the same fixed argument.
     */
    override suspend fun invoke(scope: CoroutineScope): TargetSuperGroupResponse =
        repo.studentsRepo.studentsService.getTargetSuperGroupResponse("")
}
