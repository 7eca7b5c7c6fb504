/*
 * Declares the student-profile HTTP endpoints as a Retrofit interface of suspend functions; the
 * generated implementation performs each call and converts the response body to the declared
 * return type. Every value travels as a URL query parameter, even on POST requests, except the
 * picture, which is sent as a multipart part. Several update methods post to the same partial path
 * and differ only in which query parameters they include.
 */
package app.userprofile.api

import com.dornerio.tbapp.userprofile.edit.models.ConfirmOtpSuccessData
import com.dornerio.tbapp.userprofile.edit.models.OtpSentData
import com.dornerio.tbapp.userprofile.edit.models.UserDetails
import com.dornerio.tbapp.userprofile.edit.models.UserProfileUpdateResponse
import com.dornerio.tbapp.userprofile.edit.models.constantmodels.ConstantData
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ProfileApi {
    /**
     * Sends both fields and __projection. Because this is a suspend Retrofit call, a non-2xx
     * response throws HttpException instead of returning UserDetails.
     */
    @GET("api/v2/students/me")
    suspend fun getStudentDetails(
        @Query("fields") fields: String,
        @Query("__projection") fieldsData: String
    ): UserDetails

    @GET("api/v2/students/constants")
    suspend fun getConstants(
        @Query("fields") fieldsData: String
    ): ConstantData

    @POST("api/v2/students/me/mobile/getotp")
    suspend fun requestMobileOtp(
        @Query("mobile") mobile: String,
        @Query("onCall") onCall: String,
        @Query("appType") appType: String,
        @Query("src") src: String
    ): OtpSentData

    @POST("api/v2/students/me/mobile/confirm")
    suspend fun confirmMobileOtp(
        @Query("otp") otp: String,
        @Query("template") template: String,
        @Query("mobile") mobile: String,
        @Query("src") src: String
    ): ConfirmOtpSuccessData

    @POST("api/v2/students/me/partial")
    suspend fun updateMobileVerified(
        @Query("mobileVerified") mobileVerified: String,
    ): Any

    @POST("api/v2/students/me/partial")
    suspend fun updateDob(
        @Query("dob") dob: String,
    ): UserProfileUpdateResponse

    @POST("api/v2/students/me/partial")
    suspend fun updatePin(
        @Query("pin") pin: String,
    ): UserProfileUpdateResponse

    /**
     * Sends all six fields in one request. Each parameter is a non-null String, so every key is
     * always present in the query, possibly with an empty value.
     */
    @POST("api/v2/students/me/partial")
    suspend fun updateProfileDetails(
        @Query("pin") pin: String,
        @Query("name") name: String,
        @Query("dob") dob: String,
        @Query("category") category: String,
        @Query("degrees") degrees: String,
        @Query("mobile") mobileNumber: String
    ): UserProfileUpdateResponse

    @Multipart
    @POST("api/v2/students/me/picture")
    suspend fun uploadPicture(
        @Part imageBody: MultipartBody.Part
    ): Any

    @POST("api/v2/students/me/partial")
    suspend fun updateMobile(
        @Query("mobile") mobileNumber: String
    ): UserProfileUpdateResponse
}
