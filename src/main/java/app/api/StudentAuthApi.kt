/*
 * Retrofit suspend calls for student sign-in: password and OTP login returning a token, OTP
 * sending, mobile signup, login-detail and login-state lookups, fetching the current student and
 * profile updates. Identifiers travel as query parameters; only the login password goes in a
 * form-encoded body. Nullable query arguments are omitted from the URL when null.
 */
package app.api

import com.dornerio.tbapp.models.blockedDetails.blockedUserDetails.BlockedUserDetails
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.events.EventGsonToken
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson
import com.dornerio.tbapp.models.login.LoginDetailsResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface StudentAuthApi {
    /**************************  Login api's ***************************************/
    //For normal login
    @FormUrlEncoded
    @POST("api/v2/signon/login")
    suspend fun login(
        @Query("emailOrUserNameOrMobile") emailOrMobile: String,
        @Field("password") password: String,
        @Query("aaid") aaid: String,
        @Query("client") client: String
    ): EventGsonToken

    /**
     * The student id fills the {sid} path segment, and the reply is parsed as BlockedUserDetails.
     */
    @GET("api/v1/students/{sid}/login-state")
    suspend fun getLoginState(@Path("sid") sid: String): BlockedUserDetails

    /**
     * Takes no arguments and reads the api/v2 students/me resource, while the two PUTs below write
     * to the api/v1 one.
     */
    @GET("api/v2/students/me")
    suspend fun getStudent(
    ): EventGsonStudent

    //For normal signup
    @POST("api/v1/mobile/signup")
    suspend fun signUpMobile(
        @Query("mobile") userMobile: String?,
        @Query("refLink") revCode: String?
    ): LoginDetailsResponse

    //For OTP verification
    @POST("api/v1/otp/login")
    suspend fun loginWithOtp(
        @Query("emailOrMobile") emailOrMobile: String?,
        @Query("otp") otpDigits: String?,
        @Query("otpSMS") sms: String?,
        @Query("aaid") aaid: String,
        @Query("client") client: String
    ): EventGsonToken

    //For sending otp
    @POST("api/v2/otp/send")
    suspend fun sendOtp(
        @Query("emailOrMobile") emailOrMobile: String?,
        @Query("otpSentVia") otpSentVia: String,
        @Query("appType") appType: String,
        @Query("src") src: String,
        @Query("resend") resend: Boolean
    ): EventSuccessSimpleGson

    @GET("api/v2/signon/login-details")
    suspend fun getLoginDetails(@Query(value = "emailOrUserNameOrMobile") emailOrUsernameOrMobile: String?): LoginDetailsResponse

    //for updating fb app id
    @PUT("/api/v1/students/me")
    suspend fun updateFbAppId(
        @Query("fbAppId") appId: String?
    )

    /**
     * Shares its PUT path with updateFbAppId, but parses an EventSuccessSimpleGson where that call
     * returns Unit; a null name or email is left out, so only supplied fields are sent.
     */
    @PUT("/api/v1/students/me")
    suspend fun updateProfile(
        @Query("name") fullName: String?,
        @Query("email") email: String?
    ): EventSuccessSimpleGson
}
