package com.dornerio.tbapp.repo.repositories

import com.dornerio.tbapp.models.course.CourseResponse
import kotlinx.coroutines.CoroutineScope

/**
 * The course id is passed to the lookup by test series id.
 */
internal class CourseCostFetch(
    private val courseId: String,
) : suspend (CoroutineScope) -> CourseResponse {

    override suspend fun invoke(scope: CoroutineScope): CourseResponse {
        // A fresh ProductsRepo is created on every invocation; the scope is ignored.
        return ProductsRepo().getCourseByTestSeries(courseId).blockingGet()
    }
}
