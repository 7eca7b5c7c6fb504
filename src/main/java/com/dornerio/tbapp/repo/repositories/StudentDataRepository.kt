/*
 * Exposes the student endpoints of one Retrofit StudentApi service, mostly as direct pass-through
 * calls; some suspend and some return RxJava Singles. Only two methods add logic. The leaderboard
 * call supplies a fixed JSON projection string, and the location update picks one of two endpoints
 * depending on whether a state name is given.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.StudentApi
import com.dornerio.tbapp.models.blockedDetails.blockedUserDetails.BlockedUserDetails
import com.dornerio.tbapp.models.dashboard.StudentLocation
import com.dornerio.tbapp.models.events.UserPassDetailsData
import com.dornerio.tbapp.models.leaderboard.LeaderBoardResponse
import com.dornerio.tbapp.models.ui.AttemptedTestResponse
import com.dornerio.tbapp.network.BaseRepository
import io.reactivex.Single

class StudentDataRepository:BaseRepository(){

    private val service = retrofit.create(StudentApi::class.java)

    suspend fun getStudentEvent() = service.getAsyncStudent()

    suspend fun getUserPassDetails() = service.getAsyncStudentPass()

    /**
     * Each attempted-test query here and below sends an empty string as the first argument. The
     * two below add exam and match type filters and call separate endpoints.
     */
    suspend fun getAttemptedTests(lastVisible: Long, pageNo: Int): AttemptedTestResponse =
        service.getLivePanelAttempted("", lastVisible, pageNo)

    suspend fun getAttemptedTestsByType(lastVisible: Long, exam: Boolean, matchtype: String?, pageNo: Int): AttemptedTestResponse =
        service.getTestSubmissionsByTarget("", lastVisible, pageNo, exam, matchtype)

    suspend fun getAttemptedTestsByStatus(lastVisible: Long, exam: Boolean, matchtype: String?, pageNo: Int): AttemptedTestResponse =
        service.getTestSubmissionsByGoal("", lastVisible, pageNo, exam, matchtype)

    /**
     * A null user id is sent as an empty string rather than skipped.
     */
    suspend fun getBlockedUserDetails(userId: String?): BlockedUserDetails? = service.getLoginState(userId.orEmpty())

    fun getLeaderBoard(): Single<LeaderBoardResponse> = service.getReferralLeaderboard(getLeaderBoardQuery())

    /**
     * Names the same seven fields for both the leaderboard details and the student details.
     */
    private fun getLeaderBoardQuery(): String {
        return "{\"leaderBoardDetails\":{\"count\":1,\"name\":1,\"image\":1,\"point\":1,\"rank\":1,\"sid\":1,\"sum\":1},\"studentDetails\":{\"count\":1,\"name\":1,\"image\":1,\"point\":1,\"rank\":1,\"sid\":1,\"sum\":1}}"
    }

    fun getUserPassDetailsMapped(): Single<UserPassDetailsData> = fetchUserPassDetails()
            .map { it }

    fun fetchUserPassDetails() = service.getStudentPassDetails()


    fun getUserStats() = service.getDoubtStats()

    suspend fun getPremiumStatus(bypassCache: Boolean = false) = service.getPremiumInfo(bypassCache)

    /**
     * Only an exactly empty stateName selects the endpoint without a state, so "" sends just lat,
     * lng and timestamp. Any other value, even blank spaces, goes to the state endpoint.
     */
    fun updateStudentLocation(studentLocation: StudentLocation, stateName: String): Single<Any?> {
        return if (stateName == "") {
            service.updateStudentLocation(studentLocation.lat, studentLocation.lng, studentLocation.timeStamp)
        } else {
            service.updateStudentLocationState(studentLocation.lat, studentLocation.lng, studentLocation.timeStamp, stateName)
        }
    }

}
