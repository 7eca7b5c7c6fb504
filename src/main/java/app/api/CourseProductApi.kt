/*
 * Declares coroutine Retrofit calls for one course product, with courseId in the path: the course
 * itself, its subjects, one subject's schedule and its class days. As suspend functions returning
 * bodies directly, each throws on an error HTTP status, so callers catch failures rather than test
 * a result.
 */
package app.api

import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.velviRa.UnpurchasedFilteredSubject
import com.dornerio.tbapp.models.velviRa.WhatIsCoveredCourseSubjectList
import com.dornerio.tbapp.models.testbookSelect.dailyPlan.DateAndDetailsModuleSelect
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CourseProductApi {

    @GET("api/v2_1/products/{courseId}")
    suspend fun fetchCourse(@Path("courseId") courseId: String): CourseResponse

    @GET("api/v1/products/{courseId}/subjects")
    suspend fun fetchCourseSubjects(
        @Path("courseId") courseId: String
    ): WhatIsCoveredCourseSubjectList

    @GET("api/v1/products/{courseId}/subject-schedule")
    suspend fun fetchSubjectSchedule(
        @Path("courseId") courseId: String,
        @Query("subjectId") subjectId: String
    ): UnpurchasedFilteredSubject

    @GET("api/v1/products/{courseId}/class-days")
    suspend fun getDateAndDetailsCourse(
        @Path("courseId") courseId: String,
        @Query("__projection") projection: String,
        @Query("supportsLesson") supportsLesson: Boolean = true
    ): DateAndDetailsModuleSelect
}
