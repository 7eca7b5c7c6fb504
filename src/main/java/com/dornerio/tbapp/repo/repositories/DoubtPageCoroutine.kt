package com.dornerio.tbapp.repo.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * A doubt's page: the doubt, its first answers and, when the doubt was opened from an entity,
 * that entity's subjects. The three requests run side by side.
 */
internal class DoubtPageCoroutine(
    private val doubtId: String?,
    private val repo: DoubtsRepo,
    private val isFromExamScreen: Boolean,
    private val routedEntityId: String?
) : suspend (CoroutineScope) -> ArrayList<Any> {
    override suspend fun invoke(scope: CoroutineScope): ArrayList<Any> {
        val id = doubtId!!
        val doubt = scope.async { repo.api.getDoubt(id) }
        val answers = scope.async { repo.api.getDoubtAnswers(id, 0, repo.getPageSize(), "") }
        val subjects = scope.async { routedEntityId?.let { HashMap(repo.helper.getSubjectFilters(it)) } }
        return repo.buildPage(doubt.await(), subjects.await(), answers.await(), isFromExamScreen)
    }
}
