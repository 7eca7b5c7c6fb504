/*
 * Drives a sign-up and login flow by running repository calls in viewModelScope and publishing
 * each outcome through LiveData that the UI observes. Most request methods first post a Loading
 * result and then replace it with Success or Error when the suspend call returns. In the profile,
 * name/email, OTP-send and token calls, an HTTP error body is parsed with Gson into the expected
 * response type and posted as Success, so observers must read the payload rather than rely on
 * Error alone. Target enrolment, target lookup and blocked-user removal only print their failures
 * and publish nothing on error.
 */
package signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import json.GsonHolder
import app.helper.SingleLiveEvent
import app.ui3.Event2
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.events.EventGsonToken
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson
import com.dornerio.tbapp.models.login.LoginDetailsResponse
import com.dornerio.tbapp.models.misc.Student
import com.dornerio.tbapp.models.testSeriesSections.models.Target
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.repo.repositories.LoginSignupRepo
import kotlinx.coroutines.launch
import retrofit2.HttpException

class SignUpViewModel : ViewModel() {
    var position = 0
    /**
     * Created per ViewModel instance; every network and storage call below goes through this one
     * object.
     */
    private var repository: LoginSignupRepo = LoginSignupRepo()

    private val _stateLiveData = MutableLiveData<Event2<SignUpState>>()
    /**
     * The public field is the same MutableLiveData object as the private one, so holders of it can
     * also set values.
     */
    val stateLiveData: MutableLiveData<Event2<SignUpState>> = _stateLiveData

    private val _loginDetails = MutableLiveData<Event2<RequestResult<Any>>>()
    val loginDetails: MutableLiveData<Event2<RequestResult<Any>>> = _loginDetails

    private val _message = MutableLiveData<String>()
    val message: MutableLiveData<String> = _message

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: MutableLiveData<Boolean> = _loadingState

    private val _tokenResult = MutableLiveData<Event2<RequestResult<Any>>>()
    val tokenResult: MutableLiveData<Event2<RequestResult<Any>>> = _tokenResult

    private val _studentProfile = MutableLiveData<Event2<RequestResult<Any>>>()
    val studentProfile: MutableLiveData<Event2<RequestResult<Any>>> = _studentProfile

    private val _nameEmailResult = MutableLiveData<Event2<RequestResult<Any>>>()
    val nameEmailResult: MutableLiveData<Event2<RequestResult<Any>>> = _nameEmailResult

    private val _otpResult = MutableLiveData<Event2<RequestResult<Any>>>()
    val otpResult: MutableLiveData<Event2<RequestResult<Any>>> = _otpResult

    /**
     * Unlike the other request results, this one is posted bare rather than inside Event2.
     */
    private val _blockedDetails = MutableLiveData<RequestResult<Any>>()
    val blockedDetails: MutableLiveData<RequestResult<Any>> = _blockedDetails

    val targets: SingleLiveEvent<List<Target>> = SingleLiveEvent()

    /**
     * viewModelScope runs on the main dispatcher, so setting value directly inside the coroutine
     * is allowed; here Loading is set inside launch, whereas the other request methods set it
     * before launching.
     */
    fun getBlockedDetailsOfUser(userId: String) {
        viewModelScope.launch {
            try {
                _blockedDetails.value = RequestResult.Loading("")
                val details = repository.getBlockedUserDetails(userId)
                _blockedDetails.value = RequestResult.Success(details as Any)
            } catch(e: Exception) {
                // Any failure, HTTP or otherwise, becomes Error with no attempt to parse a
                // response body.
                _blockedDetails.value = RequestResult.Error(e)
            }
        }
    }

    fun autoEnrollTargets(targets: List<Target>) {
        viewModelScope.launch {
            try {
                // Nothing reports the outcome; a failure is only printed.
                repository.autoEnrollTargets(targets)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getTargetsFromGid(goalId: String) {
        viewModelScope.launch {
            try {
                val targets = repository.getTargetsFromGid(goalId)
                // The qualified this is needed because the local val targets shadows the field of
                // the same name.
                this@SignUpViewModel.targets.value = targets
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Passes the id to removeBlockedUser; this method stores nothing itself and only prints
     * failures.
     */
    fun saveFbAppId(fbAppId: String) {
        viewModelScope.launch {
            try {
                repository.removeBlockedUser(fbAppId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getUserProfile() {
        // Loading is posted synchronously before the coroutine starts, so observers see it before
        // the request is made.
        _studentProfile.value = Event2(RequestResult.Loading(""))
        viewModelScope.launch {
            try {
                val student = repository.getUserProfile()
                _studentProfile.value = Event2(RequestResult.Success(student))
            } catch (e: Exception) {
                if (e is HttpException) {
                    try {
                        // errorBody is read as a string here; on a null response or body,
                        // errorResponse is null.
                        val errorResponse: String? = e.response()?.errorBody()?.string()
                        // Gson returns null for a null string, and assigning that to the declared
                        // non-null type throws NullPointerException, which the inner catch turns
                        // into Error; malformed JSON likewise ends there. For example, an HTTP
                        // error with an empty body posts Error, while a JSON body posts Success.
                        val studentGson: EventGsonStudent =
                                GsonHolder.getInstance()
                                        .fromJson(errorResponse, EventGsonStudent::class.java)
                        _studentProfile.value = Event2(RequestResult.Success(studentGson))
                    } catch (er: Exception) {
                        // Error carries the original HttpException e, not the parsing failure er.
                        _studentProfile.value = Event2(RequestResult.Error(e))
                    }
                } else {
                    _studentProfile.value = Event2(RequestResult.Error(e))
                }
            }
        }
    }

    fun requestOTP(mobile: String, otpSentVia :String, screenName: String, sendOtp: Boolean = true) {
        _otpResult.value = Event2(RequestResult.Loading(""))
        viewModelScope.launch {
            try {
                val response = repository.requestOtp(mobile, otpSentVia, screenName,sendOtp)
                // A response with success false is turned into Error whose Throwable message is
                // response.message. HTTP errors are not parsed in this method; every exception
                // becomes Error.
                if (response.success) {
                    _otpResult.value = Event2(RequestResult.Success(response))
                } else {
                    _otpResult.value = Event2(RequestResult.Error(Throwable(response.message)))
                }
            } catch (e: Exception) {
                _otpResult.value = Event2(RequestResult.Error(e))
            }
        }
    }

    fun setNameAndEmail(
            name: String,
            email: String
    ) {
        _nameEmailResult.value = Event2(RequestResult.Loading(""))
        viewModelScope.launch {
            try {
                // The repository call takes email before name, the reverse of this method's
                // parameter order.
                val response = repository.updateEmailName(email, name)
                if (response.success) {
                    _nameEmailResult.value = Event2(RequestResult.Success(response))
                } else {
                    _nameEmailResult.value = Event2(RequestResult.Error(Throwable(response.message)))
                }

            } catch (e: Exception) {
                if (e is HttpException) {
                    try {
                        val errorResponse: String? = e.response()?.errorBody()?.string()
                        // No type is declared here, so the parsed value is passed on as Gson
                        // returned it.
                        val response = GsonHolder.getInstance()
                                .fromJson(errorResponse, EventSuccessSimpleGson::class.java)
                        _nameEmailResult.value = Event2(RequestResult.Success(response))
                    } catch (er: Exception) {
                        _nameEmailResult.value = Event2(RequestResult.Error(e))
                    }
                } else {
                    _nameEmailResult.value = Event2(RequestResult.Error(e))
                }

            }

        }
    }

    /**
     * Only starts the save; no result or loading state is published.
     */
    fun setStudentDataInSharedPrefs(data: Student) {
        viewModelScope.launch {
            repository.saveStudent(data)
        }
    }

    /**
     * HTTP error bodies are parsed into LoginDetailsResponse and posted as Success, so a
     * server-side rejection with a readable body reaches loginDetails as Success.
     */
    fun signUpSendOTP(
            number: String
    ) {
        _loginDetails.value = Event2(RequestResult.Loading(""))
        viewModelScope.launch {
            try {
                val response = repository.sendOTPWithUserDetails(number)
                _loginDetails.value = Event2(RequestResult.Success(response))
            } catch (e: Exception) {
                if (e is HttpException) {
                    try {
                        val errorResponse: String? = e.response()?.errorBody()?.string()
                        val response: LoginDetailsResponse = GsonHolder.getInstance()
                                .fromJson(errorResponse, LoginDetailsResponse::class.java)
                        _loginDetails.value = Event2(RequestResult.Success(response))
                    } catch (er: Exception) {
                        _loginDetails.value = Event2(RequestResult.Error(e))
                    }
                } else {
                    _loginDetails.value = Event2(RequestResult.Error(e))
                }
            }
        }
    }

    /**
     * SignUp using MOBILE or EMAIL.
     */
    fun signUpUserWithOtp(
            emailOrNumber: String, // mobile or email
            otp: String = "",
            otpSms: String = ""
    ) {
        // otp and otpSms default to empty strings and are passed to the repository unchanged, so a
        // caller may supply either one, both or neither.
        _tokenResult.value = Event2(RequestResult.Loading(""))
        viewModelScope.launch {
            try {
                val response = repository.loginSignUpUserWithOtp(emailOrNumber, otp, otpSms)
                _tokenResult.value = Event2(RequestResult.Success(response))
            } catch (e: Exception) {
                if (e is HttpException) {
                    try {
                        val errorResponse: String? = e.response()?.errorBody()?.string()
                        // With a declared non-null type, a null or unparseable error body throws
                        // inside this try and falls through to Error carrying the HttpException.
                        val response: EventGsonToken = GsonHolder.getInstance()
                                .fromJson(errorResponse, EventGsonToken::class.java)
                        _tokenResult.value = Event2(RequestResult.Success(response))
                    } catch (er: Exception) {
                        _tokenResult.value = Event2(RequestResult.Error(e))
                    }

                } else {
                    _tokenResult.value = Event2(RequestResult.Error(e))
                }
            }
        }
    }

    /**
     * StudentData carries a parsed EventGsonStudent; the other states are singletons with no data.
     * This class does not post any of them itself.
     */
    sealed class SignUpState {
        class StudentData(val eventGsonStudent: EventGsonStudent) : SignUpState()
        object Start : SignUpState()
        object Idle : SignUpState()
        object Verified : SignUpState()
        object Pending : SignUpState()
        object Done : SignUpState()
    }

}
