/*
 * Adapts a two-argument error callback into a one-argument APIError handler by binding the entity
 * id of the stored request.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.liveClassPolling.MissedQuestionRequest
import com.dornerio.tbapp.models.liveClassPolling.errors.APIError
import kotlin.reflect.KFunction2

internal class EntityErrorHandler(
    private val onError: KFunction2<String?, APIError, Unit>,
    private val request: MissedQuestionRequest
) : (APIError) -> Unit {

    override fun invoke(error: APIError) {
        // entityId may be null; it is passed through unchanged to onError.
        onError(request.entityId, error)
    }
}
