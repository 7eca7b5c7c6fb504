/*
 * Declares Retrofit endpoints for course categories, the courses in one category, the student's
 * own classes, paged course lists, and popular or upcoming classes. Methods that return
 * io.reactivex.Single send nothing until subscribed and report HTTP failures as the Single's
 * error. The suspend methods send the request when called and throw on failure. Most methods take
 * a caller-chosen __projection string. Relative paths resolve under the base URL's path, while
 * paths that start with a slash resolve from the host root.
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
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CourseApi2 {
    @GET("api/v2.2/classes/categories")
    fun getCategories(@Query("__projection") projection : String): io.reactivex.Single<CategoriesResponse>

    /**
     * Reads the same path as getCategories, with the caller's projection deciding which fields
     * come back. The result is parsed as CategoryCountResponse instead of CategoriesResponse.
     */
    @GET("api/v2.2/classes/categories")
    fun getCategoryCounts(@Query("__projection") projection : String): io.reactivex.Single<CategoryCountResponse>

    /**
     * categoryId is substituted into the path, and every flag is sent as a query parameter. None
     * of them has a default, so each caller must supply all six.
     */
    @GET("api/v2.2/category/{categoryId}/classes")
    fun getCategoryCourses(
            @Path("categoryId") categoryId : String,
            @Query("segregateUnpurchased") segregateUnpurchased : Boolean,
            @Query("addClassProgress") addClassProgress : Boolean,
            @Query("addLiveVideo") addLiveVideo : Boolean,
            @Query("__projection") projection : String,
            @Query("classType") classType: String
    ) : io.reactivex.Single<CoursesCategoryResponse>

    /**
     * skip and limit page through the list. For example, skip 20 with limit 10 asks for the third
     * page of ten.
     */
    @GET("api/v2.2/students/me/all_classes")
    fun getAllClasses(
            @Query("skip") skip : Int,
            @Query("limit") limit : Int
    ) : io.reactivex.Single<AllClassesData>

    @GET("api/v2.1/students/me/classes")
    fun getMyCourses() : io.reactivex.Single<MyCoursesResponse>

    /**
     * The leading slash makes Retrofit resolve this from the host root, not under the base URL's
     * path.
     */
    @GET("/api/v2/global-tag-tree/{subjectId}/classes")
    suspend fun getSubjectClasses(@Path("subjectId") subjectId : String): PopularCoursesResponse

    /**
     * When educatorId is null, Retrofit leaves that query parameter out entirely. The Kotlin
     * parameter goalId is sent as goalIds. skip and limit are passed as strings, unlike the Int
     * paging in getAllClasses.
     */
    @GET("api/v2.1/classes")
    suspend fun getCourses(
            @Query("educatorId") educatorId : String?,
            @Query("goalIds") goalId : String,
            @Query("skip") skip : String,
            @Query("__projection") projection : String,
            @Query("limit") limit : String
    ) : CoursesResponse

    /**
     * The Kotlin parameter offset is sent as the skip query parameter. Omitted arguments take the
     * Kotlin defaults shown: five items, premium and individual courses included, and skill
     * courses excluded.
     */
    @GET("api/v1/popular-courses")
    suspend fun getPopularCoursesTbSelect(
            @Query("skip") offset: Long,
            @Query("limit") limit: Int = 5,
            @Query("__projection") projection: String,
            @Query("isPremium") isPremium: Boolean = true,
            @Query("includeIndividual") includeIndividual: Boolean = true,
            @Query("isSkillCourse") isSkillCourse: Boolean = false
    ): PopularCoursesResponse

    /**
     * As in getPopularCoursesTbSelect, offset goes out as skip. Every defaulted flag here,
     * including isMivoRa, is still sent with its default value.
     */
    @GET("api/v1/classes/upcoming")
    suspend fun getUpcomingClasses(
        @Query("skip") offset: Long,
        @Query("limit") limit: Int = 10,
        @Query("__projection") projection: String,
        @Query("isSkillCourse") isSkillCourse: Boolean = false,
        @Query("classType") classType : String = "",
        @Query("isPremium") isPremium: Boolean = false,
        @Query("isMivoRa") isMivoRa: Boolean = false
    ): UpcomingClassesResponse

    /**
     * The path starts with a slash, so it resolves from the host root. The variants are read into
     * PopularCoursesResponse, the same type that getSubjectClasses returns.
     */
    @GET("/api/v1/classes/variants")
    fun getClassVariants(): io.reactivex.Single<PopularCoursesResponse>

    @GET("/api/v1/classes/subject-tags")
    fun getSubjectTags(): io.reactivex.Single<GetSubjectTagsResponse>
}
