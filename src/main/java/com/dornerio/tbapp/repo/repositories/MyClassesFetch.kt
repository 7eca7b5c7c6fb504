/*
 * Fetches my-classes data limited to entity type "skillMiniCourse" through the inner repo held by
 * MiniCoursesTabRepo, as a suspend function whose scope argument goes unused.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse
import kotlinx.coroutines.CoroutineScope

class MyClassesFetch(
    private val repo: MiniCoursesTabRepo
) : suspend (CoroutineScope) -> MyClassesResponse {
    override suspend fun invoke(scope: CoroutineScope): MyClassesResponse {
        // page number and page size keep their defaults
        return repo.repo.getMyClasses(
            courseEntityType = "skillMiniCourse"
        )
    }
}
