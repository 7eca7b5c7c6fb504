/*
 * Exposes the jump-back-in section request as a suspend function of a coroutine scope that takes
 * no other arguments.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.pyp.JumpBackInResponse
import kotlinx.coroutines.CoroutineScope

internal class JumpBackInCoroutine(
    private val repo: RalbeDorRepo,
) : suspend (CoroutineScope) -> JumpBackInResponse {

    override suspend fun invoke(scope: CoroutineScope): JumpBackInResponse =
        repo.ralbeDorService.getJumpBackInSection()
}
