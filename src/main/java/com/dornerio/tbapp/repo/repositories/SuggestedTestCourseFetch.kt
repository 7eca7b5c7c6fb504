package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries

internal class SuggestedTestCourseFetch(
    private val testSeries: TestSeries,
) : suspend () -> CourseResponse {

    override suspend fun invoke(): CourseResponse {
        // A new ProductsRepo is built per call, looked up by the test series details id.
        return ProductsRepo().getCourseByTestSeries(testSeries.details.id).blockingGet()
    }
}
