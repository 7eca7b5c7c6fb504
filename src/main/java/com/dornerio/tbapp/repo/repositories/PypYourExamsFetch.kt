/*
 * Each invocation ignores its scope and delegates to the repo's studentsRepo.getCydeFen, passing
 * its nullable CydeFenResponse through unchanged.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.students.CydeFenResponse
import kotlinx.coroutines.CoroutineScope

class PypYourExamsFetch(private val repo: RalbeDorRepo) : suspend (CoroutineScope) -> CydeFenResponse? {
    override suspend operator fun invoke(scope: CoroutineScope): CydeFenResponse? {
        return repo.studentsRepo.getCydeFen()
    }
}
