/*
 * Fetches scholarship survey data through the select repository's student API, returning null
 * instead of calling anything when that API is absent.
 */
package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.scholarshipTest.survey.ScholarshipSurvey
import kotlinx.coroutines.CoroutineScope

internal class ScholarshipSurveyCoroutine(
    private val repo: TestBookSelectRepo
) : suspend (CoroutineScope) -> ScholarshipSurvey? {
    override suspend fun invoke(scope: CoroutineScope): ScholarshipSurvey? {
        val apiService = repo.studentApi ?: return null
        return apiService.getScholarshipSurveyData()
    }
}
