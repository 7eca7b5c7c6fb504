/*
 * Packages a module-registration call as a suspend function of a CoroutineScope, holding the
 * repository and request body it needs until a caller invokes it.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.demo.RegisterModuleBody
import com.dornerio.tbapp.models.course.demo.RegisterModuleResponse
import kotlinx.coroutines.CoroutineScope

internal class RegisterModuleCoroutine(
    private val studentsRepo: StudentsRepo,
    private val body: RegisterModuleBody
) : suspend (CoroutineScope) -> RegisterModuleResponse {

    /**
     * The scope is not used; the body is forwarded to the students service as it is.
     */
    override suspend fun invoke(scope: CoroutineScope): RegisterModuleResponse {
        return studentsRepo.studentsService.registerModule(body)
    }
}
