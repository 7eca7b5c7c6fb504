/*
 * Reads course and lesson progress from the routes CourseApi posts to. Schedule progress is
 * offered both as an RxJava Single and as a suspend call.
 */
package app.api

import com.dornerio.tbapp.models.course.lesson.GetLessonProgress
import com.dornerio.tbapp.models.misc.SelvoLiaScheduleProgressResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

interface CourseProgressApi {

    @GET("api/v2/class/{productId}/student/{studentId}")
    fun getSelvoLiaScheduleProgress(@Path("productId") productId: String,
                                           @Path("studentId") studentId: String): Single<SelvoLiaScheduleProgressResponse>

    /**
     * The leading slash resolves from the host root rather than under the base URL path.
     */
    @GET("/api/v1/lesson/{lessonId}/summary/me")
    suspend fun getLessonProgress(@Path("lessonId") lessonId: String): GetLessonProgress

    /**
     * Suspend counterpart of getSelvoLiaScheduleProgress, with the same URL and response type.
     */
    @GET("api/v2/class/{productId}/student/{studentId}")
    suspend fun getSelvoLiaScheduleProgressAsync(@Path("productId") productId: String?,
                                                        @Path("studentId") studentId: String?): SelvoLiaScheduleProgressResponse
}
