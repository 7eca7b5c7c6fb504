/*
 * Declares Retrofit endpoints for course content: note sync and reads, livestream tokens, entity
 * lookups, and module and lesson progress updates. Suspend methods return the decoded body
 * directly and throw on a non-2xx status. The Single methods need an RxJava 2 call adapter and
 * send the request only when subscribed. Several routes are the same ones CourseProgressApi reads
 * back.
 */
package app.api

import com.dornerio.tbapp.models.PdfViewerScreenDurationResponseBody
import com.dornerio.tbapp.models.PostResponseBody
import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.ixbeVex.model.IxbeVexEntities
import com.dornerio.tbapp.models.ixbeVex.model.moduleUpdate.ModuleUpdate
import com.dornerio.tbapp.models.ixbeVex.videoModule.TokenObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CourseApi {

    @POST("api/v1/notes/sync")
    suspend fun syncNotes(@Body body: PdfViewerScreenDurationResponseBody): PostResponseBody

    @GET("api/v2/entities/livestream-token")
    suspend fun getLivestreamToken(): TokenObject

    @GET("api/v2_1/demoentities/{entityId}")
    fun getIxbeVexEntities(@Path("entityId") entityId: String,
                              @Query("classId")classId: String): Single<IxbeVexEntities>

    @POST("api/v1/notes/{notesId}/read")
    suspend fun markNoteRead(@Path("notesId")notesId: String,
                             @Query("parentId")parentId: String,
                             @Query("parentType")parentType: String): PostResponseBody

    /**
     * Form-encoded, so status and moduleId travel as x-www-form-urlencoded fields in the POST body
     * rather than in the URL.
     */
    @FormUrlEncoded
    @POST("api/v2/class/{productId}/student/{studentId}")
    fun updateModuleStatus(@Path("productId") productId: String,
                           @Path("studentId")studentId: String,
                           @Field("status")status: String,
                           @Field("moduleId")moduleId: String): Single<ModuleUpdate>

    /**
     * The leading slash resolves this path from the host root, so any path segment in the base URL
     * is dropped. Routes without the slash are appended under that base path instead.
     */
    @GET("/api/v2.2/notes/{notesId}")
    suspend fun getNoteDetails(@Path("notesId")notesId: String,
                               @Query("lessonId")lessonId: String,
                               @Query("parentType")parentType: String,
                               @Query("parentId")parentId: String): CourseModuleResponse

    /**
     * Writes the lesson summary that CourseProgressApi.getLessonProgress reads with GET on the
     * same path; the four values are sent as form fields.
     */
    @FormUrlEncoded
    @POST("/api/v1/lesson/{lessonId}/summary/me")
    suspend fun postLessonSummary(@Path("lessonId") lessonId: String,
                                  @Field("status") status: String,
                                  @Field("moduleId") moduleId: String,
                                  @Field("parentType") parentType: String,
                                  @Field("parentId") parentId: String): ModuleUpdate

    /**
     * Same route as updateModuleStatus, but status and moduleId go in the query string and no form
     * body is sent.
     */
    @POST("api/v2/class/{productId}/student/{studentId}")
    suspend fun updateModuleProgress(@Path("productId") productId: String,
                                     @Path("studentId") studentId: String,
                                     @Query("status") status: String,
                                     @Query("moduleId") moduleId: String): ModuleUpdate
}
