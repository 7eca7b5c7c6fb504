/*
 * Retrofit interface for course listings, where each method maps to a GET path under the service's
 * base URL and Retrofit builds the query string from the annotated parameters. Suspend methods
 * return the parsed body or throw on an HTTP error, while Single methods emit that failure as an
 * error. Two endpoints are each declared twice, so callers can choose a coroutine or Rx style for
 * popular courses and one of two response models for class categories.
 */
package app.api

import com.dornerio.tbapp.models.course.CategoriesResponse
import com.dornerio.tbapp.models.course.allCourses.CategoryCountResponse
import com.dornerio.tbapp.models.course.allCourses.PopularCoursesResponse
import com.dornerio.tbapp.models.course.category.CoursesCategoryResponse
import com.dornerio.tbapp.models.courses.allcourses.CoursesResponse
import com.dornerio.tbapp.models.courses.courseSubjects.GetSubjectTagsResponse
import com.dornerio.tbapp.models.courses.mycourses.MyCoursesResponse
import com.dornerio.tbapp.models.selvoLia.unenrolledCourses.AllClassesData
import com.dornerio.tbapp.models.testbookSelect.suggestedCourses.UpcomingClassesResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service of the courses tab and course lists: courses by category, educator or
 * upcoming date, the student's classes, popular courses, subject tags and category counts.
 */
interface CoursesService {

    @GET("api/v2.1/classes")
    suspend fun getCourses(
        @Query("educatorId") educatorId: String,
        @Query("goalIds") goalId: String,
        @Query("skip") skip: String,
        @Query("__projection") projection: String,
        @Query("limit") limit: String
    ): CoursesResponse

    @GET("api/v2.1/students/me/classes")
    fun getMyCourses(): Single<MyCoursesResponse>

    @GET("api/v1/popular-courses")
    suspend fun getPopularCoursesTbSelect(
        @Query("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("localId") localId: String,
        @Query("isTbSelect") type: Boolean
    ): PopularCoursesResponse

    /**
     * This no-argument overload calls the same path as the suspend version above, but with no
     * query parameters.
     */
    @GET("api/v1/popular-courses")
    fun getPopularCoursesTbSelect(): Single<PopularCoursesResponse>

    /**
     * Default values still reach the URL, because Retrofit drops only null query values. For
     * example, getUpcomingClasses(5, 1) requests
     * categoryId=5&page=1&sortBy=&isFree=false&packageType=&isLive=false&isTbSelect=false.
     */
    @GET("api/v1/classes/upcoming")
    suspend fun getUpcomingClasses(
        @Query("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("sortBy") sortBy: String = "",
        @Query("isFree") isFree: Boolean = false,
        @Query("packageType") packageType: String = "",
        @Query("isLive") isLive: Boolean = false,
        @Query("isTbSelect") isTbSelect: Boolean = false
    ): UpcomingClassesResponse

    @GET("api/v2.2/category/{categoryId}/classes")
    fun getCoursesCategory(
        @Path("categoryId") categoryId: String,
        @Query("segregateUnpurchased") segregateUnpurchased: Boolean,
        @Query("addClassProgress") addClassProgress: Boolean,
        @Query("addLiveVideo") addLiveVideo: Boolean,
        @Query("__projection") projection: String,
        @Query("classType") classType: String
    ): Single<CoursesCategoryResponse>

    @GET("api/v2.2/students/me/all_classes")
    fun getAllClasses(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): Single<AllClassesData>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * in the base URL, unlike the relative paths beside it.
     */
    @GET("/api/v1/classes/subject-tags")
    fun getSubjectTags(): Single<GetSubjectTagsResponse>

    @GET("api/v2.2/classes/categories")
    fun getCategories(@Query("__projection") projection: String): Single<CategoriesResponse>

    /**
     * This uses the same path and projection parameter as getCategories, and only the response
     * model differs.
     */
    @GET("api/v2.2/classes/categories")
    fun getCategoryCount(@Query("__projection") projection: String): Single<CategoryCountResponse>
}
