/*
 * Wraps a Retrofit profile service built from the base repository's client and exposes suspend
 * functions to read constant lists and user details, request and confirm mobile OTPs, and send
 * profile updates and a picture upload. The read, OTP and mobile-verification calls switch to
 * ioDispatcher, start the request in async and await it at once, so each request finishes before
 * the function returns. The two read paths reshape the response into a one-element list. The other
 * update calls go straight to the service on the caller's context.
 */
package app.profile.repo

import app.userprofile.api.EditProfileService
import com.dornerio.tbapp.network.BaseRepository
import com.dornerio.tbapp.userprofile.edit.models.UserDetails
import com.dornerio.tbapp.userprofile.edit.models.UserProfileUpdateResponse
import com.dornerio.tbapp.userprofile.edit.models.constantmodels.ConstantData
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class EditProfileRepo : BaseRepository() {
    /**
     * Created once per repository instance and shared by every method below.
     */
    private val editProfileService = getRetrofit().create(EditProfileService::class.java)

    private fun getConstantQueryFields(): String {
        // Comma-separated field names, passed as the single query argument to getConstants.
        return "casteCategories,academicDegrees";
    }

    suspend fun getConstantData() = withContext(ioDispatcher) {

        val constantData = async {
            editProfileService.getConstants(getConstantQueryFields())
        }
        // The await follows the async at once, so the request does not overlap other work here.
        return@withContext toConstantList(constantData.await())
    }

    /**
     * Always returns exactly one element, the response's constantLists, because data is non-null
     * and let always runs.
     */
    private fun toConstantList(data: ConstantData): List<Any> {
        val dataList = mutableListOf<Any>()
        data.let {
            dataList.add(it.constantLists)
        }
        return dataList
    }

    private fun getUserDetailsQueryFields(): String {
        return "_id,email,name,gender,location,dob,username,mobileVerified,mobile,confirm,image,createdOn,meta,globalPassExpiry,isPaidUser";
    }

    

    /**
     * Marks with 1 each of the same fifteen fields that getUserDetailsQueryFields lists, so a
     * change to one string needs the same change to the other.
     */
    private fun getUserDetailsQueryJson(): String {
        return "{\"_id\":1,\"email\":1,\"name\":1,\"gender\":1,\"location\":1,\"dob\":1,\"username\":1,\"mobileVerified\":1,\"mobile\":1,\"confirm\":1,\"image\":1,\"createdOn\":1,\"meta\":1,\"globalPassExpiry\":1,\"isPaidUser\":1}"
    }

    /**
     * Like toConstantList, this yields a single element, userDetailsData.
     */
    private fun toUserDetailsList(details: UserDetails): List<Any> {
        val dataList = mutableListOf<Any>()
        details.let {
            dataList.add(it.userDetailsData)
        }
        return dataList
    }

    /**
     * Sends the field list and then the JSON projection to getStudentDetails, in that order.
     */
    suspend fun getUserDetails() = withContext(ioDispatcher) {

        val userProfileData = async {
            editProfileService.getStudentDetails(
                getUserDetailsQueryFields(),
                getUserDetailsQueryJson()
            )
        }
        return@withContext toUserDetailsList(userProfileData.await())

    }

    /**
     * Returns the service's OTP-request response unchanged.
     */
    suspend fun getOTPEditNumber(
        userId: String,
        mobileNumber: String,
        otpType: String,
        codeName: String
    ) = withContext(ioDispatcher) {
        val otpData = async {
            editProfileService.requestMobileOtp(userId, mobileNumber, otpType, codeName)
        }
        otpData.await()
    }

    /**
     * Sends the OTP the user entered, together with the same user id, number and code name used to
     * request it.
     */
    suspend fun confirmOTPEditNumber(
        userId: String,
        mobileNumber: String,
        mobileOtp: String,
        codeName: String
    ) = withContext(ioDispatcher) {
        val confirmOtpData = async {
            editProfileService.confirmMobileOtp(userId, mobileNumber, mobileOtp, codeName)
        }
        confirmOtpData.await()
    }

    suspend fun updateUserProfile(
        userId: String,
        pin: String,
        city: String,
        state: String,
        dob: String,
        name: String
    ): UserProfileUpdateResponse {
        // This call is not wrapped in withContext, so it runs on whatever context the caller uses.
        return editProfileService.updateProfileDetails(userId, pin, city, state, dob, name)
    }

    suspend fun updateMobile(mobileNumber: String): UserProfileUpdateResponse  {
        return editProfileService.updateMobile(mobileNumber);
    }

    /**
     * Passes the token straight to updateMobileVerified and returns its response as is.
     */
    suspend fun updateMobileVerificationNumber(token: String) = withContext(ioDispatcher) {
        val updateMobileVerificationNumberData = async {
            editProfileService.updateMobileVerified(token)
        }
        updateMobileVerificationNumberData.await()
    }

    suspend fun updateUserDetails(body: String): UserProfileUpdateResponse {
        return editProfileService.updateDob(body)
    }

     suspend fun updateUserPreferences(preferredMobile: String): UserProfileUpdateResponse {
        return editProfileService.updatePin(preferredMobile)
    }

    /**
     * Passes an already built multipart part to the service without switching dispatcher.
     */
    suspend fun uploadProfileImage(file: MultipartBody.Part) = editProfileService.uploadPicture(file)
}
