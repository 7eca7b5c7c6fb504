/*
 * Drives the shared login verification steps for subclasses by observing token, profile and
 * blocked-user results from an activity-scoped LoginViewModel once the view exists. A successful
 * token is saved and then leads either to a profile fetch or to a Cleared navigation event. A
 * profile success stamps that token onto the student data, persists it and emits StudentLoaded. A
 * failed token can start a blocked-details lookup when the account-block toggle is on. The fields
 * errorMessage and tokenExpiry carry values from the token step to the later steps.
 */
package com.dornerio.tbapp.ui.com.testbook.tbapp.ui.v2.login.fragments

import android.os.Bundle
import android.util.Pair
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import login.LoginModule
import app.analytics.events.ClickEvent
import app.analytics.events.SignInUpEvent
import app.ui3.Event2
import app.ui3.ToastUtils
import app.ui3.UnhandledContentObserver
import app.login.binding.AbstractUserInfoEditBinding
import dialog.ActivityCallback
import app.login.viewmodels.LoginViewModel
import app.login.viewmodels.StudyViewModelFactory
import app.prefs.AppPrefs
import app.paging.TextFormatter
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.blockedDetails.blockedUserDetails.BlockedUserDetails
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.events.EventGsonToken
import com.dornerio.tbapp.models.login.LoginDetailsResponse
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R

open class BaseLoginVerificationFragment : Fragment() {
    /**
     * Set only from a failed token response, and empty until then; it is the text shown later when
     * the blocked-details lookup errors or the user turns out not to be blocked.
     */
    private var errorMessage: String = ""
    /**
     * Copied from the token response and later written onto the student data; it stays 0 if a
     * profile result arrives without an earlier token success in this instance.
     */
    private var tokenExpiry: Long = 0L
    private lateinit var studentResponse: EventGsonStudent

    /**
     * The lazy initializer calls requireActivity, so the first access needs the fragment to be
     * attached.
     */
    val loadingDialog: ActivityCallback by lazy {
        ActivityCallback(requireActivity())
    }

    /**
     * Scoped to the activity, so fragments of the same activity share one LoginViewModel and its
     * LiveData.
     */
    val viewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity(), StudyViewModelFactory()).get(LoginViewModel::class.java)
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they are removed with the view; a new view
     * registers them again, and blockedUserLiveData, which has no wrapper, then delivers its
     * latest value again.
     */
    private fun observeViewModel() {
        viewModel.loginTokenLiveData.observe(viewLifecycleOwner, UnhandledContentObserver {
            dispatchTokenResult(it)
        })

        viewModel.userProfileLiveData.observe(viewLifecycleOwner, UnhandledContentObserver {
            dispatchStudentResult(it)
        })

        viewModel.blockedUserLiveData.observe(viewLifecycleOwner) {
            onVerificationResult(it)
        }
    }

    /**
     * Loading is ignored, and Error shows the remembered token message rather than anything taken
     * from the error itself.
     */
    private fun onVerificationResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> {
                // nothing
            }
            is RequestResult.Success -> {
                handleBlockedUser(result)
            }
            is RequestResult.Error -> {
                ToastUtils.showToast(requireContext(), errorMessage)
            }
        }
    }

    private fun dispatchStudentResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> showStudentLoading(result)
            is RequestResult.Error -> showStudentError(result)
            is RequestResult.Success -> handleStudentSuccess(result)
        }
    }

    /**
     * Connectivity decides the toast: when a network is available it shows the server-error
     * string, and otherwise it shows network-not-found.
     */
    private fun showStudentError(error: RequestResult.Error<Any>) {
        loadingDialog.dismiss()
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(getString(R.string.server_error_occurred))
        } else {
            onNetworkError()
        }
    }

    private fun showStudentLoading(loading: RequestResult.Loading<Any>) {
        loadingDialog.startLoading(getString(R.string.profile_getting_details))
    }

    /**
     * The data must be an EventGsonStudent, because the unchecked cast throws otherwise.
     */
    private fun handleStudentSuccess(success: RequestResult.Success<Any>) {
        studentResponse = success.data as EventGsonStudent
        if (studentResponse.success) {
            // The token saved during handleTokenSuccess is read back from AppPrefs and attached
            // before the student data is persisted.
            studentResponse.data.tbToken = AppPrefs.getServerToken()
            studentResponse.data.tokenExpiry = tokenExpiry

            // For example, "otp" gives "Mobile", "password" or any other non-null type gives
            // "Email", and missing login details give "".
            val loginType = when (loginDetailsResponse?.loginDetails?.loginType) {
                null -> ""
                otpLoginType -> "Mobile"
                else -> "Email"
            }

            // The last argument is "SkillApp" when the package check passes, and "TBApp"
            // otherwise.
            AnalyticsRouter.trackEvent(SignInUpEvent(AnalyticsRouter.AnalyticsEvent.EVENT_SIGN_IN, loginType, studentResponse.data._id, "OnBoardingLogin", if (AppUtils.isCalveDexPackage(context?.applicationContext?.packageName)) "SkillApp" else "TBApp"), requireContext())
            loadingDialog.dismiss()

            // The student data is persisted before StudentLoaded is posted to the shared
            // navigationEvents.
            viewModel.setStudentDataInSharedPrefs(studentResponse.data)
            viewModel.navigationEvents.value = Event2(LoginViewModel.UiEvent.StudentLoaded(studentResponse))
        }else{
            loadingDialog.dismiss()
            ToastUtils.showToast(requireContext(), studentResponse.message)
        }
    }

    /**
     * Compared by value in both when blocks to label the sign-in as "Mobile".
     */
    val otpLoginType = "otp"
    private val passwordLoginType = "password"
    private fun dispatchTokenResult(result: RequestResult<Any>) {
        when (result) {
            is RequestResult.Loading -> showTokenLoading(result)
            is RequestResult.Error -> showTokenError(result)
            is RequestResult.Success -> handleTokenSuccess(result)
        }
    }

    private fun showTokenError(error: RequestResult.Error<Any>) {
        loadingDialog.dismiss()
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(getString(R.string.server_error_occurred))
        } else {
            onNetworkError()
        }
    }

    private fun showTokenLoading(loading: RequestResult.Loading<Any>) {
        loadingDialog.startLoading(getString(R.string.logging_in))
    }

    /**
     * The loader is dismissed whatever the outcome; a success needs both the success flag and a
     * non-empty token.
     */
    private fun handleTokenSuccess(success: RequestResult.Success<Any>) {
        loadingDialog.dismiss()
        val tokenResponse = (success.data as EventGsonToken)
        if (tokenResponse.success && tokenResponse.data.token.isNotEmpty()) {
            val loginType = when (loginDetailsResponse?.loginDetails?.loginType) {
                null -> ""
                otpLoginType -> "Mobile"
                else -> "Email"
            }
            AnalyticsRouter.trackEvent(
                ClickEvent("OnBoardingLogin", "", "Login", loginType),
                context
            )
            // The token and its expiry are saved before getUserProfile is called, so
            // handleStudentSuccess can read the token back from AppPrefs.
            AppPrefs.saveServerToken(
                tokenResponse.data.token,
                tokenResponse.data.tokenExpiry
            )
            tokenExpiry = tokenResponse.data.tokenExpiry
            // If the login details or the flag are null, the method returns after saving the
            // token, with no profile fetch and no navigation event.
            val requestNameAndEmail =
                loginDetailsResponse?.loginDetails?.requestNameAndEmail ?: return
            // A false flag fetches the profile, whose result reaches dispatchStudentResult; a true
            // flag emits Cleared instead.
            if (!requestNameAndEmail) {
                viewModel.getUserProfile()
            } else {
                viewModel.navigationEvents.value = Event2(LoginViewModel.UiEvent.Cleared)
            }
        } else {
            // Kept for onVerificationResult and handleBlockedUser, which show it after the
            // blocked-details lookup.
            errorMessage = tokenResponse.message;
            // With the toggle on and data present, a non-null sid starts the lookup, while a null
            // sid shows nothing at all; with the toggle off or no data, the message is toasted.
            if (AppRemoteConfig.instance.isToggleAccountBlock){
                if (tokenResponse.data != null){
                        val sid = tokenResponse.data.loginState.sid
                        sid?.let {
                            viewModel.getBlockedDetailsOfUser(sid)
                        }
                }else{
                    ToastUtils.showToast(requireContext(), tokenResponse.message)
                }
            }else{
                ToastUtils.showToast(requireContext(), tokenResponse.message)
            }
        }
    }
    /**
     * Results whose data is not BlockedUserDetails are ignored. If any one of the three
     * login-state flags is true, the account-block flow starts with the context and the details;
     * otherwise the token error is toasted.
     */
    private fun handleBlockedUser(result: RequestResult.Success<Any>) {

        val data = result.data
            if (data is BlockedUserDetails){
                if ((data.data?.loginState?.blockedUser == true) || (data.data?.loginState?.firstTimeBlocked == true)
                    || (data.data?.loginState?.selfUnblockWait == true)) {
                    LoginModule.setAccountBlockFlow(Pair(requireContext(),data));
                }else{
                    ToastUtils.showToast(requireContext(), errorMessage)
                }
            }

    }


    private fun onNetworkError() {
        ToastUtils.showToast(context, getString(R.string.network_not_found))
    }

    private fun onServerError(error: String) {
        ToastUtils.showToast(requireContext(), error)
    }


    /**
     * Dismisses the loading dialog when the fragment stops.
     */
    override fun onStop() {
        super.onStop()
        loadingDialog.dismiss()
    }

    // Login details from the view model's last successful request, read once
    val loginDetailsResponse: LoginDetailsResponse? by lazy {
        // peekContent reads the event without consuming it. Any value other than a Success gives
        // null, and the Success data is cast to LoginDetailsResponse.
        if (viewModel.loginDetailsLiveData.value != null && (viewModel.loginDetailsLiveData.value as Event2<*>).peekContent() is RequestResult.Success<*>) ((viewModel.loginDetailsLiveData.value as Event2<*>).peekContent() as RequestResult.Success<*>).data as LoginDetailsResponse else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * Fills the user-info header from the login details. A null or empty name gives "Welcome back"
     * with "Friend!", and tapping tvEdit goes back through the activity.
     */
    fun bindUserInfo(includeUserInfo: AbstractUserInfoEditBinding) {
        includeUserInfo.tvUserInfo.text = loginDetailsResponse?.loginDetails?.emailOrNumber
        if (!loginDetailsResponse?.loginDetails?.name.isNullOrEmpty()) {
            includeUserInfo.tvWelcome.text = getString(
                R.string.welcome_back_text,
                loginDetailsResponse?.loginDetails?.name?.let {
                    TextFormatter.formatName(it)
                })
        } else {
            includeUserInfo.tvWelcome.text = getString(
                R.string.welcome_back_text, "Friend!"
            )
        }
        includeUserInfo.tvEdit.setOnClickListener {
            onBackButtonClicked(it)
        }
    }

    /**
     * Delegates to the activity's back press, so the user returns to the previous login step.
     */
    private fun onBackButtonClicked(it: View?) {
        requireActivity().onBackPressed()
    }
}
