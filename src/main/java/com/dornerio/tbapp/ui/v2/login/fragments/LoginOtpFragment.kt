/*
 * Drives the OTP step of login: when the view is created it sends an SMS OTP request, listens for
 * the incoming SMS and shows a resend countdown, and it also lets the user type the code. Request
 * outcomes arrive through viewModel.otpRequestLiveData, and dispatchResult routes them to the
 * error or success handlers. A successful request starts a 31-second CountDownTimer and a looping
 * loader animation. The loop and the SMS callbacks share the animatedDrawable and binding fields,
 * and handleError clears the drawable to stop the loop. onDestroyView cancels the timer, drops the
 * animation callbacks and unregisters the SMS receiver.
 */
package com.dornerio.tbapp.ui.v2.login.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.R
import com.dornerio.tbapp.base.utils.KeyboardUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.events.EventSuccessSimpleGson
import com.dornerio.tbapp.network.NetworkUtils2
import com.dornerio.tbapp.network.RequestResult
import com.dornerio.tbapp.smsreceiver.SmsBroadcastReceiver
import com.dornerio.tbapp.ui.com.testbook.tbapp.ui.v2.login.fragments.BaseLoginVerificationFragment
import app.ui3.UnhandledContentObserver
import app.login.binding.LoginOtpBinding
import ui.ReportUiHelper as FocusChangeHandler
import com.dornerio.tbapp.smsreceiver.SmsListener
import app.paging.ActivityUtils

class LoginOtpFragment : BaseLoginVerificationFragment() {

    companion object {
        fun newInstance() = LoginOtpFragment()
    }

    /**
     * Assigned in onCreateView before setupViews, so every helper that touches the layout must run
     * after inflation.
     */
    lateinit var binding: LoginOtpBinding
    private var countDownTimer: CountDownTimer? = null
    /**
     * Readable from outside so OtpAnimationCallback can restart whichever drawable is current;
     * null means no animation should loop.
     */
    var animatedDrawable: AnimatedVectorDrawableCompat? = null
        private set
    /**
     * Set to "SMS" or "Call" by the two request methods just before each request is sent.
     */
    private var otpMode = "SMS"

    /**
     * Created on first registration; onDestroyView unregisters this same instance.
     */
    private val smsReceiver: SmsBroadcastReceiver by lazy {
        SmsBroadcastReceiver()
    }

    /**
     * Attached only after a login tap with a code that isn't 6 characters, so that from then on
     * the error text and button state follow each edit.
     */
    private fun bindOtpWatcher() {
        with(binding) {
            otpEt.addTextChangedListener(OtpTextWatcher(binding))
        }
    }

    private fun hideOtpViews() {
        with(binding) {
            requestCallOtpTv.visibility = View.GONE
            requestOtpTv.visibility = View.GONE
            callOtpHint.visibility = View.GONE
        }
    }

    /**
     * Observes with the view lifecycle, and wraps each result in UnhandledContentObserver before
     * it is dispatched.
     */
    private fun observeResults() {
        viewModel.otpRequestLiveData.observe(
            viewLifecycleOwner,
            UnhandledContentObserver { result ->
                dispatchResult(result)
            }
        )
    }

    private fun setupViews() {
        with(binding) {
            bindUserInfo(includeUserInfo)

            otpEt.setFocusHandler(OtpFocusHandler(binding, this@LoginOtpFragment))

            requestOtpTv.setOnDebouncedClickListener {
                requestSmsOtp(true)
            }

            requestCallOtpTv.setOnDebouncedClickListener {
                requestCallOtp()
            }

            // Only a code of exactly 6 characters is sent; for example "12345" shows the error
            // text and hooks up the watcher instead of calling the view model.
            loginBtn.setOnDebouncedClickListener {
                val otp = otpEt.text.toString()
                if (otp.length == 6) {
                    // If the login details are missing, nothing is sent, but the keyboard is still
                    // hidden.
                    loginDetailsResponse?.loginDetails?.let {
                        viewModel.getUserLoggedInWithOtp(
                            it.emailOrNumber,
                            otp
                        )
                    }
                    KeyboardUtils.hideKeyboardFromActivity(requireActivity())
                } else {
                    bindOtpWatcher()
                    otpErrorTv.visibility = View.VISIBLE
                }
            }

            otpSentBanner.root.visibility = View.VISIBLE
            // The banner wording depends on whether the login type matches otpLoginType; any other
            // type, including null, gets the generic message.
            val loginType = loginDetailsResponse?.loginDetails?.loginType
            if (loginType == otpLoginType) otpSentBanner.messageTv.text = getString(com.dornerio.tbapp.resource_module.R.string.mobile_number_otp_send)
            else otpSentBanner.messageTv.text = getString(com.dornerio.tbapp.resource_module.R.string.otp_sent_message)
            otpSentBanner.closeBtn.setOnClickListener {
                otpSentBanner.root.visibility = View.GONE
            }
            smsTimeoutBanner.closeBtn.setOnClickListener {
                smsTimeoutBanner.root.visibility = View.GONE
            }
        }
    }

    private fun dispatchResult(result: RequestResult<*>) {
        when (result) {
            is RequestResult.Loading -> handleLoading(result)
            is RequestResult.Error -> handleError(result)
            is RequestResult.Success -> handleSuccess(result)
        }
    }

    private fun handleLoading(loading: RequestResult.Loading<*>) {
        // No Loading Handling Here
    }

    /**
     * Dropping the callbacks and nulling the drawable stops the loader from restarting, since
     * OtpAnimationCallback restarts only the current drawable.
     */
    private fun handleError(error: RequestResult.Error<*>) {
        animatedDrawable?.clearAnimationCallbacks()
        animatedDrawable = null
        binding.otpLoader.visibility = View.GONE

        // With a connection available the failure is reported as a server error, and otherwise as
        // a network error.
        if (NetworkUtils2.isNetworkAvailable(requireContext())) {
            onServerError(getString(com.dornerio.tbapp.resource_module.R.string.server_error_occurred))
        } else {
            onNetworkError()
        }
    }

    /**
     * The data is treated as EventSuccessSimpleGson; its success flag decides between starting the
     * countdown and animation or showing the server-error toast.
     */
    private fun handleSuccess(success: RequestResult.Success<*>) {
        val response = (success.data as EventSuccessSimpleGson)
        if (response.success) {
            // The timer later brings back the resend options that startOtpAnimation hides.
            startResendTimer()
            startOtpAnimation()
            binding.smsTimeoutBanner.root.visibility = View.GONE
            binding.otpSentBanner.root.visibility = View.VISIBLE
        } else {
            onServerError(getString(com.dornerio.tbapp.resource_module.R.string.server_error_occurred))
        }
    }

    /**
     * Called when an SMS arrives. It swaps the waiting animation for the detected state and hides
     * every resend and error control, because the code is sent without user input.
     */
    private fun showOtpReceived() {
        with(binding) {
            otpDetectedView.visibility = View.VISIBLE
            otpLoader.visibility = View.GONE
            hideOtpViews()
            otpErrorTv.visibility = View.GONE
            resendOtpTv.visibility = View.GONE
            otpStatusTv.text = getString(com.dornerio.tbapp.resource_module.R.string.otp_detected_tv)
        }
    }

    private fun registerSmsReceiver() {
        smsReceiver.register(requireContext(), smsListener)
    }

    /**
     * Both callbacks check context first because they can fire after the fragment is detached,
     * when binding and getString are no longer usable.
     */
    private val smsListener = object : SmsListener {
        // Swaps the sent banner for the timeout banner; a later successful request swaps them back
        // in handleSuccess.
        override fun onTimeout() {
            if (context != null) {
                with(binding) {
                    smsTimeoutBanner.root.visibility = View.VISIBLE
                    otpSentBanner.root.visibility = View.GONE
                }
            }
        }

        override fun onSmsReceived(msgBody: String) {
            if (context != null) {
                showOtpReceived()

                loginDetailsResponse?.loginDetails?.let {
                    // The whole SMS body is passed as otpSms rather than an extracted code.
                    viewModel.getUserLoggedInWithOtp(it.emailOrNumber, otpSms = msgBody)
                }
            }
        }
    }

    /**
     * A request is sent while attemptCount is 6 or less, and then the count goes up. For example,
     * at 6 the request goes out and the count becomes 7, after which any call or SMS request shows
     * the max-tries toast. The count lives in the view model and both request methods share it.
     */
    private fun requestCallOtp() {
        if (viewModel.attemptCount <= 6) {
            viewModel.attemptCount++
            otpMode = "Call"
            loginDetailsResponse?.loginDetails?.let {
                viewModel.requestOTP(
                    mobile = it.emailOrNumber,
                    otpSentVia = "call",
                    screenName = ActivityUtils.getScreenName(this)
                )
            }
        } else {
            ToastUtils.showShortToast(
                requireContext(),
                getString(com.dornerio.tbapp.resource_module.R.string.verify_mobile_otp_max_tries)
            )
        }
    }

    /**
     * Uses the same attempt limit as requestCallOtp, and also registers the SMS receiver so the
     * incoming code can be detected. The flag is passed on as readSms: false for the first request
     * from onCreateView, true when the user taps resend.
     */
    private fun requestSmsOtp(skipGraylog: Boolean) {
        if (viewModel.attemptCount <= 6) {
            viewModel.attemptCount++
            otpMode = "SMS"
            loginDetailsResponse?.loginDetails?.let {
                viewModel.requestOTP(
                    mobile = it.emailOrNumber,
                    otpSentVia = "sms",
                    screenName = ActivityUtils.getScreenName(this),
                    readSms = skipGraylog
                )
            }
            registerSmsReceiver()
        } else {
            ToastUtils.showShortToast(
                requireContext(),
                getString(com.dornerio.tbapp.resource_module.R.string.verify_mobile_otp_max_tries)
            )
        }
    }

    /**
     * The call option follows the remote config flag, while the SMS resend link is always shown.
     */
    private fun updateCallOptionVisibility() {
        with(binding) {
            if (AppRemoteConfig.getInstance().showOtpViaCall()) {
                requestCallOtpTv.visibility = View.VISIBLE
                callOtpHint.visibility = View.VISIBLE
            } else {
                requestCallOtpTv.visibility = View.GONE
                callOtpHint.visibility = View.GONE
            }
            requestOtpTv.visibility = View.VISIBLE
        }
    }

    /**
     * Runs when the countdown ends: the resend links replace the countdown text.
     */
    private fun showResendOption() {
        updateCallOptionVisibility()
        binding.resendOtpTv.visibility = View.GONE
    }

    private fun onNetworkError() {
        ToastUtils.showErrorToast(requireContext(), getString(com.dornerio.tbapp.resource_module.R.string.network_not_found))
    }

    private fun onServerError(msg: String) {
        ToastUtils.showErrorToast(requireContext(), msg)
    }

    /**
     * Runs for 31 seconds with a tick each second. The shown seconds are truncated by integer
     * division; for example, 30,400 ms left shows 30.
     */
    private fun startResendTimer() {
        countDownTimer = object : CountDownTimer(31000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (context != null) {
                    val secondsRemaining = (millisUntilFinished / 1000).toInt()
                    binding.resendOtpTv.text =
                        getString(com.dornerio.tbapp.resource_module.R.string.resend_otp_in_secs, secondsRemaining)
                }
            }

            override fun onFinish() {
                if (context != null) {
                    showResendOption()
                }
            }
        }.start()
    }

    /**
     * Puts the screen into the waiting state: the countdown is visible and the resend and error
     * views are hidden. It then builds a fresh three-dot drawable, registers the looping callback
     * and starts the drawable.
     */
    private fun startOtpAnimation() {
        with(binding) {
            resendOtpTv.visibility = View.VISIBLE
            hideOtpViews()
            otpErrorTv.visibility = View.GONE
            otpDetectedView.visibility = View.GONE
            otpStatusTv.text = getString(com.dornerio.tbapp.resource_module.R.string.waiting_to_detect_otp_tv)
            animatedDrawable = AnimatedVectorDrawableCompat.create(
                requireContext(),
                com.dornerio.tbapp.resource_module.R.drawable.avd_3_dot_progress
            )
            animatedDrawable?.registerAnimationCallback(OtpAnimationCallback(binding, this@LoginOtpFragment))
            otpLoader.setImageDrawable(animatedDrawable)
            animatedDrawable?.start()
        }
    }

    // Restarts the loader animation each time it ends, so it loops
    class OtpAnimationCallback(
        private val binding: LoginOtpBinding,
        private val fragment: LoginOtpFragment
    ) : Animatable2Compat.AnimationCallback() {
        /**
         * The restart is posted to the loader view, so it runs after this end callback returns. It
         * reads fragment.animatedDrawable at that moment, so a drawable that handleError has
         * cleared is not restarted.
         */
        override fun onAnimationEnd(drawable: Drawable?) {
            binding.otpLoader.post(Runnable { restartAnimation(fragment) })
        }

        private fun restartAnimation(fragment: LoginOtpFragment) {
            fragment.animatedDrawable?.start()
        }
    }

    class OtpTextWatcher(private val binding: LoginOtpBinding) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        /**
         * Enables login and hides the error only at exactly 6 characters; any other length,
         * shorter or longer, disables the button and shows the error.
         */
        override fun afterTextChanged(s: Editable?) {
            if (s.toString().length == 6) {
                binding.loginBtn.isEnabled = true
                binding.otpErrorTv.visibility = View.GONE
            } else {
                binding.loginBtn.isEnabled = false
                binding.otpErrorTv.visibility = View.VISIBLE
            }
        }
    }

    class OtpFocusHandler(
        private val binding: LoginOtpBinding,
        private val fragment: LoginOtpFragment
    ) : FocusChangeHandler<Boolean, Int>("Changed Focus", 0) {
        /**
         * Colors the focus indicator blue while the OTP field has focus, and periwinkle otherwise.
         */
        override fun onResult(hasFocus: Boolean?) {
            if (hasFocus!!) {
                binding.focusIndicator.setBackgroundColor(
                    ContextCompat.getColor(
                        fragment.context!!,
                        R.color.testbook_blue
                    )
                )
            } else {
                binding.focusIndicator.setBackgroundColor(
                    ContextCompat.getColor(
                        fragment.context!!,
                        com.dornerio.tbapp.resource_module.R.color.light_periwinkle
                    )
                )
            }
        }
    }

    /**
     * Order matters here: the binding must exist before setupViews and observeResults use it, and
     * the observer is attached before the first SMS OTP request is sent.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            com.dornerio.tbapp.login.R.layout.fragment_login_otp,
            container,
            false
        )
        setupViews()
        observeResults()
        requestSmsOtp(false)

        return binding.root
    }

    /**
     * Any exception from these steps is caught and printed. The receiver is unregistered last, so
     * a failure there does not keep the timer from being cancelled.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            animatedDrawable?.clearAnimationCallbacks()
            countDownTimer?.cancel()
            requireContext().unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
