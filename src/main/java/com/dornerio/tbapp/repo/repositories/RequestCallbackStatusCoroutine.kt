/*
 * Asks the lesson API for the request-callback status of one product. This runs as a suspend
 * function of CoroutineScope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.velviRa.RequestCallbackStatusResponse
import kotlinx.coroutines.CoroutineScope

internal class RequestCallbackStatusCoroutine(
    private val repo: VelviRaRepo,
    private val productId: String
) : suspend (CoroutineScope) -> RequestCallbackStatusResponse? {

    override suspend fun invoke(scope: CoroutineScope): RequestCallbackStatusResponse? {
        return try {
            repo.getLessonApi().getRequestCallbackStatus(productId)
        } catch (e: Exception) {
            null
        }
    }
}
