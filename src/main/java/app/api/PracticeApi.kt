/*
 * Fetches practice courses with a suspend call. The ignoreAuthCode flag is always passed by the
 * caller, and the path starts with a slash, so it resolves from the host root.
 */
package app.api

import com.dornerio.tbapp.models.practice.models.PracticeCoursesResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PracticeApi {
    @GET("/api/v1/practice/courses")
    suspend fun getPracticeCourses(@Query("ignoreAuthCode") ignoreAuthCode: Boolean): PracticeCoursesResponse

}
