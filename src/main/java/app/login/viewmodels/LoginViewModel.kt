/*
 * Runs the login and sign-up requests for the screens and reports each outcome through LiveData.
 * Each request method follows the same path: it sets its LiveData to Loading, calls a suspend
 * method on the repository in viewModelScope, and then publishes Success or Error. The
 * login-details, login-token and profile calls treat an HTTP error specially: they parse the error
 * body with Gson into the normal response type and publish it as Success. Those calls only publish
 * Error when that parsing fails or the exception is not an HttpException. Password login and OTP
 * login both report to the same token LiveData.
 */
package app.login.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.events.EventGsonToken
import com.dornerio.tbapp.models.login.LoginDetailsResponse
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.LoginSignupRepo
import app.ui3.Event2
import json.GsonHolder
import kotlinx.coroutines.launch
import retrofit2.HttpException

class LoginViewModel(
    val repo: LoginSignupRepo
) : ViewModel() {

    val navigationEvents = MutableLiveData<Event2<UiEvent>>()
    /**
     * Observers of these four LiveData must inspect a Success payload for server-reported
     * failures, because an HTTP error body can arrive as Success.
     */
    val loginDetailsLiveData = MutableLiveData<Event2<RequestResult<Any>>>()
    val loginTokenLiveData = MutableLiveData<Event2<RequestResult<Any>>>()
    val userProfileLiveData = MutableLiveData<Event2<RequestResult<Any>>>()
    val otpRequestLiveData = MutableLiveData<Event2<RequestResult<Any>>>()
    var attemptCount = 0
    /**
     * Holds the RequestResult directly instead of wrapping it in Event2 like the other request
     * results.
     */
    val blockedUserLiveData = MutableLiveData<RequestResult<Any>>()
    sealed class UiEvent() {

        object Completed : UiEvent()
        object Cleared : UiEvent()
        object Cancelled : UiEvent()
        object Idle : UiEvent()

        object Failed : UiEvent()
        object Submitting : UiEvent()
        object Retrying : UiEvent()

        class StudentLoaded(val eventGsonStudent: EventGsonStudent) : UiEvent()
    }

    fun getBlockedDetailsOfUser(userId: String) {

        viewModelScope.launch {

            try {
                // Loading is set inside the coroutine here, whereas the other request methods set
                // it before launching.
                blockedUserLiveData.value = RequestResult.Loading("")
                val data = repo.getBlockedUserDetails(userId)
                blockedUserLiveData.value = RequestResult.Success(data)

            } catch (e: Exception) {
                blockedUserLiveData.value = RequestResult.Error(e)
            }


        }
    }

    fun getLoginDetails(emailOrNumber: String) {

        // Set before launch, so observers see Loading right away, even before the repository call
        // starts.
        loginDetailsLiveData.value = Event2(RequestResult.Loading(data = ""))
        viewModelScope.launch {
            try {
                val loginDetails = repo.getLoginDetails(emailOrNumber)
                loginDetailsLiveData.value = Event2(RequestResult.Success(loginDetails))

            } catch (e: Exception) {

                // An HTTP error body may still carry a response of the expected shape
                if (e is HttpException) {
                    try {
                        // If there is no response or error body, this is null; Gson returns null
                        // for a null or empty string, so Success is published with a null payload.
                        val errorBody = e.response()?.errorBody()?.string()
                        val loginDetailsResponse =
                            GsonHolder.getInstance().fromJson(errorBody, LoginDetailsResponse::class.java)

                        loginDetailsLiveData.value = Event2(RequestResult.Success(loginDetailsResponse))

                    } catch (parseError: Exception) {
                        // Publishes the original HttpException, not the parse failure, so
                        // observers see the HTTP error itself.
                        loginDetailsLiveData.value = Event2(RequestResult.Error(e))
                    }
                } else {
                    loginDetailsLiveData.value = Event2(RequestResult.Error(e))
                }

            }
        }

    }

    /**
     * The otp and otpSms parameters default to empty strings, so callers pass only the field for
     * the channel they used; all three values go to the repository unchanged.
     */
    fun getUserLoggedInWithOtp(
        emailOrNumber: String,
        otp: String = "",
        otpSms: String = ""
    ) {
        loginTokenLiveData.value = Event2(RequestResult.Loading(data = ""))
        viewModelScope.launch {
            try {
                // Both login methods write to loginTokenLiveData, so a result there does not show
                // whether OTP or password login produced it.
                val loginResponse = repo.loginSignUpUserWithOtp(
                    emailOrNumber, otp, otpSms
                )

                loginTokenLiveData.value = Event2(RequestResult.Success(loginResponse))

            } catch (e: Exception) {

                if (e is HttpException) {
                    try {
                        val errorBody = e.response()?.errorBody()?.string()
                        val loginDetailsResponse =
                            GsonHolder.getInstance().fromJson(errorBody, EventGsonToken::class.java)
                        loginTokenLiveData.postValue(Event2(RequestResult.Success(loginDetailsResponse)))

                    } catch (parseError: Exception) {

                        loginTokenLiveData.setValue(Event2(RequestResult.Error(e)))
                    }
                } else {
                    loginTokenLiveData.setValue(Event2(RequestResult.Error(e)))
                }


            }
        }
    }

    fun getUserLoggedInWithPassword(
        emailOrNumber: String, password: String
    ) {
        loginTokenLiveData.value = Event2(RequestResult.Loading(data = ""))
        viewModelScope.launch {
            try {
                // Uses the same error-body recovery as OTP login and reports to the same LiveData.
                val loginResponse = repo.loginUser(
                    emailOrNumber, password
                )

                loginTokenLiveData.setValue(Event2(RequestResult.Success(loginResponse)))

            } catch (e: Exception) {
                if (e is HttpException) {
                    try {
                        val errorBody = e.response()?.errorBody()?.string()
                        val loginDetailsResponse =
                            GsonHolder.getInstance().fromJson(errorBody, EventGsonToken::class.java)
                        loginTokenLiveData.setValue(Event2(RequestResult.Success(loginDetailsResponse)))

                    } catch (parseError: Exception) {

                        loginTokenLiveData.setValue(Event2(RequestResult.Error(e)))
                    }
                } else {
                    loginTokenLiveData.setValue(Event2(RequestResult.Error(e)))
                }

            }
        }
    }

    fun getUserProfile() {
        userProfileLiveData.value = Event2(RequestResult.Loading(""))
        viewModelScope.launch {
            try {
                val data = repo.getUserProfile()
                userProfileLiveData.setValue(Event2(RequestResult.Success(data)))
            } catch (e: Exception) {
                if (e is HttpException) {
                    try {
                        val errorBody = e.response()?.errorBody()?.string()
                        val loginDetailsResponse =
                            GsonHolder.getInstance().fromJson(errorBody, EventGsonStudent::class.java)
                        userProfileLiveData.setValue(Event2(RequestResult.Success(loginDetailsResponse)))

                    } catch (parseError: Exception) {
                        userProfileLiveData.setValue(Event2(RequestResult.Error(e)))
                    }
                } else userProfileLiveData.setValue(Event2(RequestResult.Error(e)))
            }
        }
    }

    /**
     * readSms defaults to true and is passed through to the repository together with the screen
     * name.
     */
    fun requestOTP(mobile: String, otpSentVia: String, screenName: String, readSms: Boolean = true,) {
        otpRequestLiveData.value = Event2(RequestResult.Loading(""))
        viewModelScope.launch {
            try {
                val data = repo.requestOtp(mobile, otpSentVia, screenName,readSms)
                // The call can complete without throwing and still fail. For example, a response
                // with success = false and message "limit reached" becomes an Error whose
                // Throwable carries "limit reached".
                if (data.success) otpRequestLiveData.value = Event2(RequestResult.Success(data))
                else otpRequestLiveData.value =
                    Event2(RequestResult.Error(Throwable(message = data.message)))


            } catch (e: Exception) {
                otpRequestLiveData.value = Event2(RequestResult.Error(e))
            }
        }
    }

    /**
     * Fire-and-forget: the id is passed to repo.removeBlockedUser, no LiveData is updated, and any
     * exception is only printed.
     */
    fun saveFbAppId(fbAppId: String) {
        viewModelScope.launch {
            try {
                repo.removeBlockedUser(fbAppId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }
    /**
     * No result is published; because the job runs in viewModelScope, it is cancelled if the
     * ViewModel is cleared before the save finishes.
     */
    fun setStudentDataInSharedPrefs(data: Student) {
        viewModelScope.launch {
           repo.saveStudent(data)
        }
    }
}
