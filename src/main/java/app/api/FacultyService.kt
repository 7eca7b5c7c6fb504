/*
 * Declares the Retrofit endpoints for educators: faculty lists per goal, single and batched
 * educator details, goal subjects, follow status and following, plus a test-series fetch. Every
 * method is a suspend function that returns the parsed model directly. As a result, HTTP and
 * parsing errors surface as exceptions in the calling coroutine.
 */
package app.api

import com.dornerio.tbapp.models.tb_super.MultipleEducatorsResponse
import com.dornerio.tbapp.models.tb_super.faculty.AllEducatorsResponse
import com.dornerio.tbapp.models.tb_super.faculty.GoalSubjectsResponse
import com.dornerio.tbapp.models.tb_super.faculty.IndividualEducatorResponse
import com.dornerio.tbapp.models.tb_super.faculty.follow.FollowEducatorResponse
import com.dornerio.tbapp.models.tb_super.faculty.follow.request.FollowRequestModel
import com.dornerio.tbapp.models.tb_super.faculty.follow.status.FacultyFollowStatusResponse
import com.dornerio.tbapp.models.tb_super.testSeries.SelbeBexResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FacultyService {


    /**
     * Same path as StudyService.getSelbeBex but relative, so it resolves against the
     * Retrofit base URL path. The result is mapped to a different model.
     */
    @GET("api/v2/test-series")
    suspend fun getSelbeBex(
        @Query("goalIds") goalIds: String,
        @Query("__projection") projection: String
    ): SelbeBexResponse

    /**
     * type is required, while subId defaults to an empty string. Both are sent as queries next to
     * the goal id in the path.
     */
    @GET(value = "api/v1/goals/{goalId}/faculty")
    suspend fun getGoalFaculties(
        @Path(value = "goalId") goalId: String,
        @Query(value = "type") type: String,
        @Query(value = "subId") subId: String = "",
    ): AllEducatorsResponse

    @GET("api/v1/faculties/{facultyId}")
    suspend fun getFacultyDetails(
        @Path("facultyId") id : String,
        @Query("goalId") goalId : String,
        @Query("__projection") projection: String,
    ) : IndividualEducatorResponse

    @GET("api/v1/faculties/subject")
    suspend fun getGoalSubjects(
        @Query("gid") goalId: String
    ) : GoalSubjectsResponse

    /**
     * ids travels as a single query string, which the caller builds from the educator ids.
     */
    @GET("api/v1/faculties")
    suspend fun getEducatorsByIds(@Query("ids") ids: String): MultipleEducatorsResponse

    /**
     * The student id comes first in the path and the educator id second, so swapping the arguments
     * queries the wrong pair.
     */
    @GET("api/v1/followers/students/{sid}/entities/{educatorId}")
    suspend fun getFollowStatus(
        @Path(value = "sid") studentId: String,
        @Path(value = "educatorId") facultyId: String
    ): FacultyFollowStatusResponse

    /**
     * The follow request combines a request body with the activity and eid query values.
     */
    @POST("api/v1/followers")
    suspend fun followEducator(
        @Body followRequestModel : FollowRequestModel,
        @Query("activity") activity : String,
        @Query("eid") eid : String
    ): FollowEducatorResponse
}
