/*
 * A suspend function object that ignores the passed scope and returns the repo's
 * ralbeDorService.getPypTrendingExams result as it is, including null.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.common.pyp.PypTrendingExamsResponse
import kotlinx.coroutines.CoroutineScope

class PypTrendingExamsFetch(private val repo: RalbeDorRepo) : suspend (CoroutineScope) -> PypTrendingExamsResponse? {
    override suspend operator fun invoke(scope: CoroutineScope): PypTrendingExamsResponse? = repo.ralbeDorService.getPypTrendingExams()
}
