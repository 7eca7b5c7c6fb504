/*
 * Exposes the repository's filter list as a suspend function of a coroutine scope, which goes
 * unused.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.practice.models.FilterData
import kotlinx.coroutines.CoroutineScope

class FilterDataFunction(private val repo: ReattemptPracticeRepo) : suspend (CoroutineScope) -> ArrayList<FilterData> {
    override suspend fun invoke(p1: CoroutineScope) = repo.createFilterList()
}
