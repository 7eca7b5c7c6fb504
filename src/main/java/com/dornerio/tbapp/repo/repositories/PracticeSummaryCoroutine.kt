/*
 * Wraps the repository's practice summary lookup for a bundle as a suspend function of a
 * CoroutineScope, passing a null result through.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoNewBundle
import com.dornerio.tbapp.models.course.cytaNoQuestions.GalveVanPracticeSummary
import kotlinx.coroutines.CoroutineScope

internal class PracticeSummaryCoroutine(
    private val repo: CytaNoRepository,
    private val bundle: CytaNoNewBundle
) : suspend (CoroutineScope) -> GalveVanPracticeSummary? {
    override suspend fun invoke(scope: CoroutineScope): GalveVanPracticeSummary? =
        repo.getPracticeSummary(bundle)
}
