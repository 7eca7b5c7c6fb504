/*
 * Loads the user's classes for the course type the repository reports, reading that type afresh on
 * each invocation.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.testbookSelect.response.MyClassesResponse

internal class MyClassesFetch(
    private val repo: TestBookSelectRepo,
) : suspend () -> MyClassesResponse {
    override suspend fun invoke(): MyClassesResponse {
        val courseType = repo.getCourseType()

        return repo.getMyClasses(
            courseType = courseType,
        )
    }
}
