/*
 * Wraps three Retrofit services, built from the inherited retrofit instance, to handle login, OTP
 * signup, profile and target-enrollment calls, along with reads and writes to AppPrefs. Most
 * methods switch to ioDispatcher with withContext and return the API response unchanged.
 * getBlockedUserDetails and removeBlockedUser instead call the API on the caller's dispatcher.
 * Target enrollment stores target info locally before sending the ids to the server.
 */
package com.dornerio.tbapp.repo.repositories

import app.api.GoalApi
import app.api.StudentAuthApi
import app.api.StudentMiscApi
import app.prefs.AppPrefs
import com.dornerio.tbapp.models.blockedDetails.blockedUserDetails.BlockedUserDetails
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.events.EventGsonToken
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson
import com.dornerio.tbapp.models.login.LoginDetailsResponse
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.models.misc.TargetInfo
import com.dornerio.tbapp.models.misc.Title
import com.dornerio.tbapp.models.testSeriesSections.models.Target
import com.dornerio.tbapp.network.BaseRepository
import kotlinx.coroutines.withContext

class LoginSignupRepo : BaseRepository() {

    /**
     * All three services are created once, when the repository is constructed.
     */
    private val loginApi = retrofit.create(StudentAuthApi::class.java)
    private val superCommonService = retrofit.create(GoalApi::class.java)
    private val enrollmentApi = retrofit.create(StudentMiscApi::class.java)

    suspend fun autoEnrollTargets(targets: List<Target>) {

        withContext(ioDispatcher) {
            // The target ids are joined into one comma-separated string, so ids 12 and 34 become
            // "12,34".
            val ids = targets.map {
                it.id
            }.joinToString(",")

            val list = targets.map {
                val info = TargetInfo()
                info.id = it.id
                // The English and Hindi Title entries both hold the same it.title value.
                val title1 = Title().also { title ->
                    title.language = "English"
                    title.value = it.title
                }
                val title2 = Title().also { title ->
                    title.language = "Hindi"
                    title.value = it.title
                }
                info.title = listOf(title1, title2)
                info
            }

            // Prefs are written before the network call, so if addTargets throws, the saved target
            // info stays in place.
            AppPrefs.saveTargetInfo(list)
            enrollmentApi.addTargets(ids)
        }
    }

    /**
     * There is no withContext here, so this runs on whatever dispatcher the caller is using.
     */
    suspend fun getBlockedUserDetails(canonicalIdentifier: String): BlockedUserDetails = loginApi.getLoginState(canonicalIdentifier)

    suspend fun getLoginDetails(mobile: String): LoginDetailsResponse = withContext(ioDispatcher) {
        loginApi.getLoginDetails(mobile)
    }

    suspend fun getTargetsFromGid(gid: String): List<Target>? = withContext(ioDispatcher) {
        // The fixed JSON from getQueryString selects goal.properties.target. Because
        // goalProperties is nullable, the result is null when the goal has no properties.
        superCommonService.getGoalData(gid, getQueryString()).data.goal.goalProperties?.target
    }

    suspend fun getUserProfile(): EventGsonStudent = withContext(ioDispatcher) {
        loginApi.getStudent()
    }

    suspend fun loginSignUpUserWithOtp(mobile: String, otp: String, name: String): EventGsonToken {
        // The advertising id is read from prefs before the IO switch and sent along with the fixed
        // platform value "android".
        val advertisingId = AppPrefs.aaid
        return withContext(ioDispatcher) {
            loginApi.loginWithOtp(mobile, otp, name, advertisingId, "android")
        }
    }


    suspend fun loginUser(
        mobile: String,
        pass: String,
    ): EventGsonToken {
        val advertisingId = AppPrefs.aaid
        return withContext(ioDispatcher) { loginApi.login(mobile, pass, advertisingId, "android") }
    }

    suspend fun requestOtp(mobile: String, name: String, email : String, requestOtpForWhatsapp: Boolean): EventSuccessSimpleGson =
        withContext(ioDispatcher) {
            // The literal "tb" is always passed as the fourth argument.
            loginApi.sendOtp(mobile, name, "tb", email, requestOtpForWhatsapp)
        }

    suspend fun sendOTPWithUserDetails(mobile: String): LoginDetailsResponse {
        // The stored referrer is passed as the referral link for signup.
        val refLink = AppPrefs.referrer
        return withContext(ioDispatcher) {
            loginApi.signUpMobile(mobile, refLink)
        }
    }

    suspend fun saveStudent(student: Student) {
        AppPrefs.saveStudent(student)
    }

    suspend fun removeBlockedUser(mobile: String) {
        loginApi.updateFbAppId(mobile)
    }

    suspend fun updateEmailName(name: String, email: String): EventSuccessSimpleGson = withContext(ioDispatcher) {
        loginApi.updateProfile(email, name)
    }

    private fun getQueryString() = "{\"goal\":{\"properties\":{\"target\":1}}}"
}
