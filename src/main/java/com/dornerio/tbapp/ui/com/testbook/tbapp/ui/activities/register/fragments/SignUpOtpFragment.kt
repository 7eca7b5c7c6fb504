/*
 * Runs the OTP step of mobile sign-up. On view creation it starts a 31-second resend countdown, a
 * waiting animation and an SMS listener. Either a six-digit entry or a received SMS body goes to
 * SignUpViewModel.signUpUserWithOtp. A successful token result either fetches the user profile or
 * sets the shared state to Start. A successful profile result stores the student and sets the
 * state to StudentData. Resends by SMS or call go through requestOTP and are limited by the view
 * model's shared position counter.
 */
package com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.register.fragments

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.analytics.events.ClickEvent
import app.analytics.events.SignInUpEvent
import app.login.binding.AbstractOtpBinding
import app.paging.ActivityUtils
import app.paging.TextFormatter
import app.prefs.AppPrefs
import app.ui3.Event2
import app.ui3.UnhandledContentObserver
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.events.EventGsonStudent
import com.dornerio.tbapp.models.events.EventGsonToken
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson
import com.dornerio.tbapp.models.login.LoginDetailsResponse
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.smsreceiver.SmsBroadcastReceiver
import dialog.ActivityCallback
import com.dornerio.tbapp.smsreceiver.SmsListener
import signup.SignUpViewModel
import signup.SignUpViewModel.SignUpState

/**
 * Built by newInstance with no arguments. Its inputs come only from the activity-scoped
 * SignUpViewModel: the number from message and the account flags from loginDetails. Until message
 * emits, mobileNumber stays "0".
 */
class SignUpOtpFragment : Fragment() {

    /**
     * Assigned in onCreateView; every view access below needs that to have run first.
     */
    lateinit var binding: AbstractOtpBinding

    /**
     * Holds the most recently started countdown, which onDestroyView cancels.
     */
    private var resendTimer: CountDownTimer? = null

    /**
     * Set to a fresh drawable by startOtpDetection and cleared to null when sending fails, so
     * calls on it use the safe-call operator.
     */
    var otpAnimation: AnimatedVectorDrawableCompat? = null
        private set

    /**
     * Created on first use against the host activity. It is dismissed on sign-up error, after
     * sign-up success handling, and in onStop.
     */
    val progressDialog by lazy { ActivityCallback(requireActivity()) }

    /**
     * Assigned only in onSignUpSuccess from the profile result.
     */
    private lateinit var student: EventGsonStudent

    /**
     * Copied from the verify response in onOtpVerified, then written into the student data in
     * onSignUpSuccess. It stays 0 if a profile result arrives before any verification.
     */
    private var tokenExpiry: Long = 0L

    lateinit var viewModel: SignUpViewModel

    /**
     * Becomes true the first time six characters are entered and is never reset here. Any later
     * edit to a different length shows the error text.
     */
    var otpComplete: Boolean = false

    /**
     * Picks which success toast onOtpSent shows; set to "Call" or "SMS" by the request methods.
     */
    private var otpMethod = "SMS"

    private var mobileNumber = "0"

    /**
     * Reads the loginDetails event with peekContent, so the event stays unhandled, and casts
     * Success data. A null value or any other result gives null. Being lazy, the first read is
     * kept for the fragment's life even if loginDetails changes later.
     */
    val loginDetailsResponse: LoginDetailsResponse? by lazy {
        when (val result = (viewModel.loginDetails.value as Event2<RequestResult<Any?>>?)?.peekContent()) {
            is RequestResult.Success -> result.data as LoginDetailsResponse
            else -> null
        }
    }

    private val smsReceiver: SmsBroadcastReceiver by lazy {
        SmsBroadcastReceiver()
    }

    /**
     * These callbacks can fire after the fragment has detached; the context check drops them then.
     */
    private val smsListener = object : SmsListener {
        override fun onSmsReceived(msgBody: String) {
            if (context != null) {
                showOtpDetected()
                // The whole SMS body is passed as otpSms, not the six-digit otp parameter the text
                // watcher uses.
                viewModel.signUpUserWithOtp(emailOrNumber = mobileNumber, otpSms = msgBody)
            }
        }

        // On timeout, the "not detected" banner replaces the "OTP sent" banner.
        override fun onTimeout() {
            if (context != null) {
                binding.includeOtpNotDetected.root.visibility = View.VISIBLE
                binding.includeOtpSentMessage.root.visibility = View.GONE
            }
        }
    }

    companion object {

        fun newInstance(): SignUpOtpFragment {
            return SignUpOtpFragment()
        }
    }

    /**
     * Submits on exactly six characters. For example, "12345" does nothing and "123456" submits
     * and hides the error. Deleting a digit afterwards shows otpErrorTv because otpComplete is
     * already true.
     */
    private fun addOtpTextWatcher() {
        binding.otpEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length == 6) {
                    otpComplete = true
                    KeyboardUtils.hideKeyboardFromActivity(activity)
                    viewModel.signUpUserWithOtp(
                            emailOrNumber = mobileNumber,
                            otp = s.toString()
                    )
                    binding.otpErrorTv.visibility = View.GONE
                } else if (otpComplete) {
                    binding.otpErrorTv.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun hideResendViews() {
        binding.requestCallOtpTv.visibility = View.GONE
        binding.requestOtpTv.visibility = View.GONE
        binding.ctaSeparator.visibility = View.GONE
    }

    /**
     * Uses the formatted login name when present; a null or empty name shows "Friend!" instead.
     */
    private fun setWelcomeText() {
        val name = loginDetailsResponse?.loginDetails?.name
        if (!name.isNullOrEmpty()) {
            val formattedName = TextFormatter.formatName(name)
            binding.includeSignupUserInfo.welcomeTv.text = getString(R.string.welcome_back_text, formattedName)
        } else {
            binding.includeSignupUserInfo.welcomeTv.text = getString(R.string.welcome_back_text, "Friend!")
        }
    }

    /**
     * The welcome text is set only when isSignUp is explicitly false. Null login details skip it
     * because null == false is false.
     */
    private fun setupViews() {
        binding.otpEt.setFocusHandler(FocusChangeObserver(binding, this))

        addOtpTextWatcher()

        binding.requestOtpTv.setOnDebouncedClickListener { requestOtpBySms(true) }
        binding.requestCallOtpTv.setOnDebouncedClickListener { requestOtpByCall() }

        binding.includeSignupUserInfo.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.includeOtpSentMessage.root.visibility = View.VISIBLE
        binding.includeOtpSentMessage.closeBtn.setOnClickListener {
            binding.includeOtpSentMessage.root.visibility = View.GONE
        }

        binding.includeOtpNotDetected.closeBtn.setOnClickListener {
            binding.includeOtpNotDetected.root.visibility = View.GONE
        }

        if (loginDetailsResponse?.loginDetails?.isSignUp == false) {
            setWelcomeText()
        }
    }

    /**
     * The Function to observe View Model
     * {@link SignUpViewModel}
     */
    private fun observeViewModel() {
        // Stores the bare number for the OTP requests and shows it with a +91 prefix.
        viewModel.message.observe(viewLifecycleOwner, {
            if (it != null) {
                mobileNumber = it
                binding.includeSignupUserInfo.mobileNumberTv.text = "+91$it"
            }
        })

        // Each result LiveData is routed to a handler that switches on Loading, Error and Success.
        viewModel.tokenResult.observe(
                viewLifecycleOwner,
                UnhandledContentObserver { handleOtpVerifyResult(it) }
        )

        viewModel.studentProfile.observe(
                viewLifecycleOwner,
                UnhandledContentObserver { handleSignUpResult(it) }
        )

        viewModel.otpResult.observe(
                viewLifecycleOwner,
                UnhandledContentObserver { handleOtpSendResult(it) }
        )
    }

    /**
     * Handles the profile request that viewModel.getUserProfile starts after verification.
     */
    private fun handleSignUpResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> handleSignUpLoading(result)
            is RequestResult.Error -> handleSignUpError(result)
            is RequestResult.Success -> onSignUpSuccess(result)
        }
    }

    /**
     * The network check only picks the message: a server error when connected, a connectivity
     * error otherwise.
     */
    private fun handleSignUpError(error: RequestResult.Error<*>) {
        progressDialog.dismiss()
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(getString(R.string.server_error_occurred))
        } else {
            onNetworkError()
        }
    }

    private fun handleSignUpLoading(loading: RequestResult.Loading<*>) {
        progressDialog.startLoading(getString(R.string.profile_getting_details))
    }

    /**
     * Assumes the success data is an EventGsonStudent. The server token read here is the one saved
     * in onOtpVerified, so verification has to come first.
     */
    private fun onSignUpSuccess(success: RequestResult.Success<*>) {
        student = success.data as EventGsonStudent

        if (student.success) {
            student.data.tbToken = AppPrefs.getServerToken()
            student.data.tokenExpiry = tokenExpiry
            AnalyticsRouter.trackEvent(
                    SignInUpEvent(
                            AnalyticsRouter.AnalyticsEvent.EVENT_SIGN_IN,
                            "Mobile",
                            student.data._id,
                            "OnBoardingSignUp",
                            if (!AppUtils.isCalveDexPackage(context?.applicationContext?.packageName)) {
                                "TBApp"
                            } else {
                                "SkillApp"
                            }
                    ), requireContext()
            )
            viewModel.setStudentDataInSharedPrefs(student.data)
            // Publishes StudentData on the shared state after the student is saved to prefs, so
            // observers see persisted data.
            viewModel.stateLiveData.value = Event2(SignUpState.StudentData(student))
        } else {
            ToastUtils.showErrorToast(requireContext(), student.message)
        }
        // Dismissed in both branches, after the toast or state change.
        progressDialog.dismiss()
    }

    private fun handleOtpSendResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> handleOtpSendLoading(result)
            is RequestResult.Error -> handleOtpSendError(result)
            is RequestResult.Success -> onOtpSent(result)
        }
    }

    /**
     * Stops and drops the waiting animation and hides its image before showing the error.
     */
    private fun handleOtpSendError(error: RequestResult.Error<*>) {
        otpAnimation?.clearAnimationCallbacks()
        otpAnimation = null
        binding.waitingOtpIv.visibility = View.GONE
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(getString(R.string.server_error_occurred))
        } else {
            onNetworkError()
        }
    }

    private fun handleOtpSendLoading(loading: RequestResult.Loading<*>) {
        // Handle loading state if needed
    }

    /**
     * Handle Otp Send Event
     * Success || Fail
     *
     */
    private fun onOtpSent(success: RequestResult.Success<*>) {
        // A successful send restarts the countdown and detection UI, then toasts according to
        // otpMethod. A response with success false shows the generic server error.
        val response = success.data as EventSuccessSimpleGson
        if (response.success) {
            startResendTimer()
            startOtpDetection()
            ToastUtils.showSuccessToast(
                    requireContext(),
                    if (otpMethod == "SMS") getString(R.string.verify_mobile_otp_sms_resend)
                    else getString(R.string.verify_mobile_otp_call)
            )
        } else {
            onServerError(getString(R.string.server_error_occurred))
        }
    }

    /**
     * Shared by OTP verification errors; it picks the same server or network message as the other
     * error handlers.
     */
    private fun handleOtpSendFailure(error: RequestResult.Error<*>) {
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(getString(R.string.server_error_occurred))
        } else {
            onNetworkError()
        }
    }

    /**
     * Handle Otp Verify Response
     * Success || Fail
     *
     */
    private fun onOtpVerified(success: RequestResult.Success<*>) {
        // Needs both success and a non-empty token; otherwise the server message is shown and
        // nothing is stored.
        val token = success.data as EventGsonToken
        if (token.success && token.data.token.isNotEmpty()) {
            AnalyticsRouter.trackEvent(
                    ClickEvent("OnBoardingSignnUp", "", "Login", "Mobile"),
                    context
            )
            AppPrefs.saveServerToken(token.data.token, token.data.tokenExpiry)
            tokenExpiry = token.data.tokenExpiry
            // Only an existing account whose flags are both false fetches the profile. New
            // accounts, accounts needing name or email, and null login details all go to Start.
            if (loginDetailsResponse?.loginDetails?.isSignUp == false &&
                    loginDetailsResponse?.loginDetails?.requestNameAndEmail == false) {
                viewModel.getUserProfile()
            } else {
                viewModel.stateLiveData.value = Event2(SignUpState.Start)
            }
        } else {
            ToastUtils.showErrorToast(requireContext(), token.message)
        }
    }

    private fun handleOtpVerifyLoading(loading: RequestResult.Loading<*>) {
        // Handle loading state if needed
    }

    /**
     * Verification errors are routed to handleOtpSendFailure, so they show the same messages as
     * send errors.
     */
    private fun handleOtpVerifyResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> handleOtpVerifyLoading(result)
            is RequestResult.Error -> handleOtpSendFailure(result)
            is RequestResult.Success -> onOtpVerified(result)
        }
    }

    /**
     * Called before the SMS body is submitted, so the header shows the detected state while
     * verification runs.
     */
    private fun showOtpDetected() {
        binding.otpDetectedIv.visibility = View.VISIBLE
        binding.waitingOtpIv.visibility = View.GONE
        hideResendViews()
        binding.otpErrorTv.visibility = View.GONE
        binding.otpStatusTv.visibility = View.GONE
        binding.otpHeaderTv.text = getString(R.string.otp_detected_tv)
    }

    /**
     * Registration happens with the fragment's context; onDestroyView unregisters the same
     * receiver instance.
     */
    private fun registerSmsReceiver() {
        smsReceiver.startListening(
                requireContext(),
                smsListener
        )
    }

    private fun requestOtpByCall() {
        // Requests are accepted while position is 6 or less, and each one raises it by one. Once
        // it reaches 7, only the max-tries toast shows. SMS and call requests share this counter.
        if (viewModel.position <= 6) {
            viewModel.position += 1
            otpMethod = "Call"
            viewModel.requestOTP(mobileNumber, otpSentVia = "call", screenName = ActivityUtils.getScreenName(this))
        } else {
            ToastUtils.showShortToast(requireContext(), getString(R.string.verify_mobile_otp_max_tries))
        }
    }

    /**
     * setupViews passes true, which is forwarded as sendOtp.
     */
    private fun requestOtpBySms(resend: Boolean) {
        if (viewModel.position <= 6) {
            viewModel.position += 1
            otpMethod = "SMS"
            viewModel.requestOTP(
                    mobileNumber,
                    otpSentVia = "sms", screenName = ActivityUtils.getScreenName(this),
                    sendOtp = resend
            )
        } else {
            ToastUtils.showShortToast(requireContext(), getString(R.string.verify_mobile_otp_max_tries))
        }
    }

    private fun initViewModel() {
        // Scoped to the activity, so this fragment shares state with anything else using
        // SignUpViewModel in the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(SignUpViewModel::class.java)
    }

    private fun showResendOptions() {
        updateCallOtpVisibility()
        binding.otpStatusTv.visibility = View.GONE
    }

    /**
     * The remote config flag controls only the call option and its separator; the SMS resend link
     * is always shown.
     */
    private fun updateCallOtpVisibility() {
        val otpViaCall = AppRemoteConfig.getInstance().showOtpViaCall()
        if (otpViaCall) {
            binding.requestCallOtpTv.visibility = View.VISIBLE
            binding.ctaSeparator.visibility = View.VISIBLE
        } else {
            binding.requestCallOtpTv.visibility = View.GONE
            binding.ctaSeparator.visibility = View.GONE
        }
        binding.requestOtpTv.visibility = View.VISIBLE
    }

    private fun startResendTimer() {
        // Runs 31000 ms with 1000 ms ticks. Integer division truncates the remaining time, so
        // 30999 ms shows 30 seconds. On finish, the countdown text is hidden and the resend links
        // appear.
        resendTimer = object : CountDownTimer(31000, 1000) {
            override fun onFinish() {
                if (context != null) {
                    showResendOptions()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (context != null) {
                    binding.otpStatusTv.text = getString(R.string.resend_otp_in_secs, (millisUntilFinished / 1000).toInt())
                }
            }
        }.start()
    }

    private fun onNetworkError() {
        ToastUtils.showErrorToast(requireContext(), getString(R.string.network_not_found))
    }

    private fun onServerError(message: String) {
        ToastUtils.showErrorToast(requireContext(), message)
    }

    /**
     * Adding Animations to detect OTP
     *
     */
    private fun startOtpDetection() {
        binding.otpStatusTv.visibility = View.VISIBLE
        hideResendViews()
        binding.otpErrorTv.visibility = View.GONE
        binding.otpDetectedIv.visibility = View.GONE
        binding.otpHeaderTv.text = getString(R.string.waiting_to_detect_otp_tv)
        otpAnimation?.clearAnimationCallbacks()
        otpAnimation = AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.avd_3_dot_progress)
        otpAnimation?.registerAnimationCallback(AnimationCallback(binding, this))
        binding.waitingOtpIv.setImageDrawable(otpAnimation)
        otpAnimation?.start()
    }

    /**
     * Order matters. The binding comes first, and the view model must exist before setupViews
     * reads loginDetails. Observers are attached before the timer, animation and SMS listener
     * start.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, com.dornerio.tbapp.login.R.layout.fragment_signup_otp, container, false)
        initViewModel()
        setupViews()
        observeViewModel()
        startResendTimer()
        startOtpDetection()
        registerSmsReceiver()
        return binding.root
    }

    /**
     * One try covers all the cleanup. If an earlier step throws, the later ones are skipped and
     * the exception is only printed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            otpAnimation?.clearAnimationCallbacks()
            resendTimer?.cancel()
            requireContext().unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The loading dialog is dismissed whenever the fragment stops, so it does not stay up while
     * the screen is hidden.
     */
    override fun onStop() {
        super.onStop()
        progressDialog.dismiss()
    }
}
