/*
 * Suspending callable that fetches the scholarship test for a source label chosen from the course
 * type.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest

class FetchScholarshipTest(private val repo: TestBookSelectRepo) : suspend () -> ScholarshipTest? {
    override suspend operator fun invoke(): ScholarshipTest? {
        val source = if (repo.isSkillCourse()) "skill" else "select"
        // The ?. call yields null with no request when getStudentApi returns null.
        return repo.getStudentApi()?.getScholarshipTest(
            source = source
        )
    }
}
