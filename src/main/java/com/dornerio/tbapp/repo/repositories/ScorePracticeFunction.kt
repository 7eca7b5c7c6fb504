/*
 * Fetches the practice summary for a bundle fixed at construction, exposed as a suspend function
 * of a coroutine scope.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.GalveVanPracticeSummary
import kotlinx.coroutines.CoroutineScope

class ScorePracticeFunction(private val repo: ReattemptPracticeRepo, private val bundle: CytaNoNewBundle) : suspend (CoroutineScope) -> GalveVanPracticeSummary? {
    /**
     * Every call passes the same bundle, and the scope argument is unused.
     */
    override suspend fun invoke(p1: CoroutineScope) = repo.getPracticeSummary(bundle)
}
