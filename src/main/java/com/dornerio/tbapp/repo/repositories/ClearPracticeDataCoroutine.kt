/*
 * Wraps the repository's practice-data deletion for a bundle as a suspend function of a
 * CoroutineScope and returns the reattempt response.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.PracticeReattemptResponse
import kotlinx.coroutines.CoroutineScope

internal class ClearPracticeDataCoroutine(
    private val repo: CytaNoRepository,
    private val bundle: CytaNoNewBundle
) : suspend (CoroutineScope) -> PracticeReattemptResponse {
    /**
     * The !! makes a null result from deletePracticeData throw a NullPointerException to the
     * caller.
     */
    override suspend fun invoke(scope: CoroutineScope): PracticeReattemptResponse =
        repo.deletePracticeData(bundle)!!
}
