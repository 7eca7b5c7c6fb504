/*
 * Holds the editable profile fields as LiveData and runs each repository request in
 * viewModelScope. All six request methods follow one path: set Loading on their own result
 * LiveData, call the matching EditProfileRepo method, then set Success wrapping its return value
 * or Error wrapping the caught exception. Because each request has a dedicated result LiveData,
 * observers can follow several requests independently. Nothing here reads the field LiveData or
 * chains requests, so callers must pass in every value and order the steps themselves, for example
 * requesting an OTP before confirming it.
 */
package app.userprofile.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.repo.EditProfileRepo
import com.dornerio.tbapp.network.RequestResult
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class EditProfileViewModel : ViewModel() {
    val pin: MutableLiveData<String> = MutableLiveData()
    val category: MutableLiveData<String> = MutableLiveData()
    var degreeOptions = MutableLiveData<Set<String>>()
    var categoryOptions = MutableLiveData<Set<String>>()

    val mobile: MutableLiveData<String> = MutableLiveData()
    val screenName: MutableLiveData<String> = MutableLiveData()
    val dob: MutableLiveData<String> = MutableLiveData()
    val name: MutableLiveData<String> = MutableLiveData()
    val appType: MutableLiveData<String> = MutableLiveData()
    val mobileVerified: MutableLiveData<String> = MutableLiveData()
    /**
     * These two flags start as false rather than null, so observers read a definite value before
     * any profile data arrives.
     */
    val verifiedFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val editableFlag: MutableLiveData<Boolean> = MutableLiveData(false)
    val imageUrl: MutableLiveData<String> = MutableLiveData()
    val degrees: MutableLiveData<Set<String>> = MutableLiveData()
    val saveRequested: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Every result LiveData holds null until its request first runs, so observers should treat
     * null as "not requested yet".
     */
    val userDetailsResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    /**
     * Each ViewModel instance builds and owns its own repository, so state in it is not shared
     * across screens.
     */
    private val repository: EditProfileRepo = EditProfileRepo()
    val constantDataResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val mobileVerificationResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val userDetailsUpdateResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val otpEditNumberResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val confirmOtpResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()
    val imageUploadResult: MutableLiveData<RequestResult<Any>> = MutableLiveData()


    /**
     * selectedIndex is a plain var and not observable, so the UI is not told when it changes; it
     * starts at 0.
     */
    var selectedIndex: Int = 0

    fun confirmOTPEditNumber(otp: String, otpSms: String, mobile: String, screenName: String) {
        viewModelScope.launch {
            try {
                // viewModelScope runs on the main dispatcher, which is why value can be set
                // directly here instead of through postValue.
                confirmOtpResult.value = RequestResult.Loading("Loading")
                val result = repository.confirmOTPEditNumber(otp, otpSms, mobile, screenName)
                confirmOtpResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                confirmOtpResult.value = RequestResult.Error(e)
            }

        }
    }

    fun getConstantData() {
        viewModelScope.launch {
            try {
                constantDataResult.value = RequestResult.Loading("Loading")
                val result = repository.getConstantData()
                constantDataResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                constantDataResult.value = RequestResult.Error(e)
            }

        }
    }

    /**
     * onCall is passed through as a String unchanged; this method gives it no meaning of its own.
     */
    fun getOTPEditNumber(
        newMobile: String,
        onCall: String,
        appType: String,
        screenName: String
    ) {
        viewModelScope.launch {
            try {
                otpEditNumberResult.value = RequestResult.Loading("Loading")
                val result =
                    repository.getOTPEditNumber(newMobile, onCall, appType, screenName)
                otpEditNumberResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                otpEditNumberResult.value = RequestResult.Error(e)
            }

        }
    }

    fun getUserDetails() {
        viewModelScope.launch {
            try {
                userDetailsResult.value = RequestResult.Loading("Loading")
                val result = repository.getUserDetails()
                userDetailsResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                userDetailsResult.value = RequestResult.Error(e)
            }

        }
    }

    fun updateMobileVerificationNumber(mobileVerified: String) {
        viewModelScope.launch {
            try {
                mobileVerificationResult.value = RequestResult.Loading("Loading")
                val result = repository.updateMobileVerificationNumber(mobileVerified)
                mobileVerificationResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                mobileVerificationResult.value = RequestResult.Error(e)
            }

        }

    }

    /**
     * degrees arrives as one String, but the degrees field holds a Set<String>, so the caller must
     * turn the set into a string before calling.
     */
    fun updateUserDetails(
        pin: String,
        name: String,
        dob: String,
        category: String,
        degrees: String,
        mobile: String
    ) {
        viewModelScope.launch {
            try {
                // Loading is set before the update starts, so a screen that watches this result
                // can block a second save while one is in progress.
                userDetailsUpdateResult.value = RequestResult.Loading("Loading")
                val result =
                    repository.updateUserProfile(
                        pin,
                        name,
                        dob,
                        category,
                        degrees,
                        mobile
                    )
                userDetailsUpdateResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                userDetailsUpdateResult.value = RequestResult.Error(e)
            }

        }
    }

    /**
     * body must already be a built multipart part, because this method forwards it as is.
     */
    fun uploadImage(body: MultipartBody.Part) {
        viewModelScope.launch {
            try {
                // As in the other request methods, Loading replaces any earlier Success or Error,
                // so only the latest upload's state can be observed.
                imageUploadResult.value = RequestResult.Loading("Loading")
                val result =
                    repository.uploadProfileImage(body)
                imageUploadResult.value = RequestResult.Success(result)
            } catch (e: Exception) {
                e.printStackTrace()
                imageUploadResult.value = RequestResult.Error(e)
            }

        }

    }

}
