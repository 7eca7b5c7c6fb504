/*
 * Declares Retrofit endpoints for reading classes, products, their entities and subjects, videos,
 * lesson progress, course demos and passes. Most calls are suspend functions that return the
 * parsed body. getProductCourse and getSubjectFilter instead return an RxJava Single, which sends
 * the request only when subscribed and reports failure through onError. Many calls take a
 * "__projection" string, which is sent as an ordinary query value.
 */
package app.api

import com.dornerio.tbapp.models.course.CourseModuleResponse
import com.dornerio.tbapp.models.course.CourseResponse
import com.dornerio.tbapp.models.course.DalteViaOverviewResponse
import com.dornerio.tbapp.models.course.demo.CourseDemoResponse
import com.dornerio.tbapp.models.course.lesson.GetLessonProgress
import com.dornerio.tbapp.models.events.EventGsonTBPasses
import com.dornerio.tbapp.models.masterclassmodule.lessonPromotion.ProductResponseModel
import com.dornerio.tbapp.models.passes.PassProductResponse
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilterResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Path

@JvmSuppressWildcards
interface CourseApi3 {

    @GET("api/v2.1/classes")
    suspend fun getClasses(
        @Query("ids") classIds: String,
        @Query("__projection") projection: String,
        @Query("goalIds") goalIds: String,
    ): DalteViaOverviewResponse

    /**
     * getClassEntity and getProductEntity below take the same arguments and return
     * CourseModuleResponse; they differ only in the first path segment, class versus products.
     */
    @GET("api/v1/class/{classId}/entity/{entityId}")
    suspend fun getClassEntity(
        @Path("classId") classId: String,
        @Path("entityId") entityId: String,
        @Query("__projection") projection: String,
        @Query("lessonId") lessonId: String
    ): CourseModuleResponse

    @GET("api/v1/products/{classId}/entity/{entityId}")
    suspend fun getProductEntity(
        @Path("classId") classId: String,
        @Path("entityId") entityId: String,
        @Query("__projection") projection: String,
        @Query("lessonId") lessonId: String
    ): CourseModuleResponse

    @GET("api/v2.1/products/{pitchCid}")
    suspend fun getProductDetails(
        @Path("pitchCid") pitchCid: String,
        @Query("__projection") projection: String
    ): ProductResponseModel

    @GET("api/v2.2/videos/{videoId}")
    suspend fun getVideo(
        @Path("videoId") videoId: String,
        @Query("lessonId") lessonId: String,
        @Query("parentId") parentId: String,
        @Query("parentType") parentType: String,
        @Query("__projection") projection: String
    ): CourseModuleResponse

    @GET("api/v2.1/products/{productId}")
    fun getProductCourse(
        @Path("productId") productId: String,
        @Query("__projection") projection: String?
    ): Single<CourseResponse>

    /**
     * Same endpoint as getProductSubjects further down, exposed as a Single; countRequired goes
     * into the query as the text true or false.
     */
    @GET("api/v2/products/{productId}/subjects")
    fun getSubjectFilter(
        @Path("productId") productId: String,
        @Query("countRequired") countRequired: Boolean,
        @Query("__projection") projection: String?
    ): Single<SubjectFilterResponse>

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path part
     * of the base URL, while the paths without it are appended under the base URL.
     */
    @GET("/api/v1/lesson/{lessonId}/summary/me")
    suspend fun getLessonProgress(@Path("lessonId") lessonId: String): GetLessonProgress

    @GET("api/v2/products/{productId}/subjects")
    suspend fun getProductSubjects(
        @Path("productId") productId: String,
        @Query("countRequired") countRequired: Boolean,
        @Query("__projection") projection: String
    ): SubjectFilterResponse

    // PASS CALL V2.2
    @GET("api/v2.2/products/{productId}")
    suspend fun getPassProduct(
        @Path("productId") productId: String,
    ): PassProductResponse

    @GET("api/v2.2/classes/{courseId}/demo")
    suspend fun getCourseDemo(
        @Path("courseId") courseId: String,
        @Query("__projection") projection: String,
    ): CourseDemoResponse

    @GET("api/v2/products/tbpasses")
    suspend fun getTbPasses(
        @Query("pIds") productIds: String
    ): EventGsonTBPasses
}
