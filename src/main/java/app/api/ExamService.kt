/*
 * Retrofit interface for an exam page, where every method suspends and returns the parsed response
 * for the exam or target id placed into the path. Attempted and unattempted courses are read from
 * separate endpoints that take similar filters.
 */
package app.api

import com.dornerio.tbapp.models.exam.enrolled.ExamEnrolledCoursesResponse
import com.dornerio.tbapp.models.exam.examDetailResponse.ExamDetailsResponse
import com.dornerio.tbapp.models.exam.examScreen.PrepArticles
import com.dornerio.tbapp.models.exam.examUnAttemptedCoursesResponse.ExamUnAttemptedCourseResponse
import com.dornerio.tbapp.models.exam.popularVideosReponse.PopularVideosResponse
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service of an exam's page: its details, preparation videos and articles, and the
 * courses the student has or has not attempted for it, by topic or status.
 */
interface ExamService {

    @GET("api/v1/target/{examId}/details")
    suspend fun getExamDetails(@Path("examId") examId: String): ExamDetailsResponse

    /**
     * The fixed type=NonLive query is part of the path string, so Retrofit sends it on every call
     * along with the substituted id, and the leading slash resolves against the host root.
     */
    @GET("/api/v1/target/{examId}/videos/prep-strat?type=NonLive")
    suspend fun getPrepStrategyVideos(@Path("examId") examId: String): PopularVideosResponse

    @GET("api/v2/target/{targetId}/articles")
    suspend fun getPrepArticles(@Path("targetId") targetId: String): BaseResponse<PrepArticles>

    /**
     * isSubjectMastery defaults to an empty string, which Retrofit still sends as
     * isSubjectMastery=, while passing null leaves it out.
     */
    @GET("api/v1/target/{examId}/courses/un-attempted")
    suspend fun getUnattemptedCourses(
        @Path("examId") examId: String,
        @Query("type") topic: String,
        @Query("isFullLengthTag") isFullLengthTag: Boolean = false,
        @Query("isSubjectMastery") isSubjectMastery: String? = ""
    ): ExamUnAttemptedCourseResponse

    /**
     * Here no parameter has a default, and a null status or isSubjectMastery is omitted from the
     * query.
     */
    @GET("api/v1/target/{examId}/courses/attempted")
    suspend fun getEnrolledCourses(
        @Path("examId") examId: String,
        @Query("type") status: String?,
        @Query("isFullLengthTag") isFullLengthTag: Boolean,
        @Query("isSubjectMastery") isSubjectMastery: String?
    ): ExamEnrolledCoursesResponse
}
