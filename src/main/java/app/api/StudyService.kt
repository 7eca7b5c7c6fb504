/*
 * Declares Retrofit endpoints for the study tab: test series, subjects, courses by tag, study
 * groups and ongoing master-class series for given goals. Most paths start with a slash and so
 * resolve from the host root, ignoring any path in the base URL. getCoursesByTags is the only
 * relative path.
 */
package app.api

import app.exam.ExamConfig
import com.dornerio.tbapp.models.courses.allcourses.CoursesResponse
import com.dornerio.tbapp.models.masterclassmodule.mcDetails.OngoingSeriesModel
import com.dornerio.tbapp.models.galveVan.response.BaseResponse
import com.dornerio.tbapp.models.galveVan.response.SubjectsResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.StudyGroup.GetGoalStudyGroupResponse
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.TestSeries.GetSelbeBexResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface StudyService {


    /**
     * projection is nullable, and Retrofit drops a null query, so passing null sends only goalIds.
     */
    @GET(value = "/api/v2/test-series")
    suspend fun getSelbeBex(
        @Query("goalIds") goalId: String,
        @Query(value = "__projection") projection: String?
    ): GetSelbeBexResponse

    /**
     * isStudentFilter defaults to ExamConfig.APPLY_STUDENTS_FILTER_IN_API, so one config value
     * sets it for every caller that omits it.
     */
    @GET("/api/v2/study-tab/subjects")
    suspend fun getSubjects(
        @Query("isStudentFilter") isStudentFilter: Boolean = ExamConfig.APPLY_STUDENTS_FILTER_IN_API,
        @Query("goalIds") gids: String,
        @Query(value = "__projection") query: String = "",
    ): BaseResponse<SubjectsResponse>

    /**
     * skip and limit are Strings, with limit defaulting to "3", and courseLanguages defaults to an
     * empty string.
     */
    @GET("api/v2.1/classes")
    suspend fun getCoursesByTags(
        @Query("customTagIds") cids: String,
        @Query("goalIds") gids: String,
        @Query("skip") skip: String,
        @Query(value = "__projection") type: String,
        @Query("limit") limit: String = "3",
        @Query("courseLanguages") courseLanguages: String = ""
    ): CoursesResponse

    @GET("/api/v2.1/study-tab/groups")
    suspend fun getStudyGroups(
        @Query("goalIds") gids: String,
        @Query(value = "__projection") query: String?
    ) : GetGoalStudyGroupResponse

    /**
     * purchaseType defaults to paid, and query2 is its Kotlin parameter name.
     */
    @GET("/api/v1/mclass-series/ongoing")
    suspend fun getMasterClassesForGoal(
        @Query("goalIds") gids: String,
        @Query("customTagIds") cids: String,
        @Query(value = "__projection") query: String = "",
        @Query(value = "purchaseType") query2: String = "paid",
    ) : OngoingSeriesModel

}
