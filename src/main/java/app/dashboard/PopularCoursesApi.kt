/*
 * Retrofit suspend GET call for popular targets; every query parameter has a default, so callers
 * pass only those they need and receive PopularCourses.
 */
package app.dashboard

import com.dornerio.tbapp.models.onboarding.PopularCourses
import retrofit2.http.GET
import retrofit2.http.Query

interface PopularCoursesApi {

    @GET("/api/v2/target/popular")
    suspend fun getPopularCourseResponse(
        @Query("__projection") projection: String = "",
        @Query("onlyPrivate") onlyPrivate:Boolean = false,
        @Query("onlyGovt") onlyGovt:Boolean = false,
        @Query("limit") limit: String = ""
    ): PopularCourses
}
