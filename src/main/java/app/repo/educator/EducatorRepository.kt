/*
 * Wraps a Retrofit FacultyService in suspend calls that load one educator, load several by ids,
 * follow or unfollow an educator, and read follow status. Each call goes through safeAsync, is
 * awaited, and then has its nested data unwrapped, with null-safe access turning a missing
 * response into null or false. The follow calls read the student id from AppPrefs each time they
 * run.
 */
package app.repo.educator

import app.api.FacultyService
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.tb_super.faculty.GoalFaculty
import com.dornerio.tbapp.models.tb_super.faculty.follow.request.FollowRequestModel
import com.dornerio.tbapp.models.tb_super.faculty.follow.status.FollowerInfo
import com.dornerio.tbapp.network.BaseRepository

class EducatorRepository : BaseRepository() {

    /**
     * Created once per repository instance and shared by all its methods.
     */
    private val service = getRetrofit().create(FacultyService::class.java)

    // Any failure while loading the educator yields null instead of propagating.
    suspend fun getIndividualEducator(
        goalId: String,
        educatorSlug: String,
        facultyId: String = ""
    ): GoalFaculty? {
       try {
           val response = safeAsync {
               service.getFacultyDetails(
                   goalId,
                   educatorSlug,
                   facultyId
               )
           }.await()
           return response?.data?.faculty
       }catch (e : Exception){
           return null
       }
    }


    suspend fun getEducatorsByIds(
        ids: String
    ): List<GoalFaculty>? {
        val response = safeAsync {
            service.getEducatorsByIds(
                ids
            )
        }.await()
        // Unlike getIndividualEducator, this method does not catch exceptions from safeAsync or
        // await.
        return response?.data?.faculty
    }

    suspend fun followEducator(follow: Boolean, educatorId: String): Boolean {

        val response = safeAsync {
            // The flag picks the "follow" or "unfollow" action, and educatorId is sent both in the
            // body and as its own argument.
            service.followEducator(
                FollowRequestModel(
                    eid = educatorId,
                    sid = AppPrefs.createStudentFromPrefs()._id
                ),
                if (follow) "follow" else "unfollow",
                educatorId
            )
        }.await()

        // A null response or a null success field counts as false.
        return response?.success ?: false
    }

    suspend fun getFollowStatus(educatorId: String): FollowerInfo? {

        val response = safeAsync {
            service.getFollowStatus(
                studentId = AppPrefs.createStudentFromPrefs()._id,
                facultyId = educatorId
            )
        }.await()

        return response?.data?.followerInfo

    }

}
