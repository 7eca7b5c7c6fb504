/*
 * Coordinates the verification flow between the view and VerificationRequest. Requests run in a
 * main-thread coroutine scope that stop and reset cancel. requestOtp and submitVerification are
 * the two network paths, and both update the view's progress. phoneNumber, otpMode and onCall are
 * shared state: requestOtp sets onCall, submitVerification sets the number and modes, and
 * onSmsReceived acts only in OTP mode. A successful confirmation stores the number in AppPrefs and
 * sets verified, which shouldLaunchVerification reports.
 */
package com.dornerio.testapp.mobileverification

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.prefs.AppPrefs
import com.dornerio.tbapp.resource_module.R as ResourceR
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Runs mobile verification: a 10-digit number is entered, an OTP is sent to it by SMS or call,
 * and the 6-digit OTP (typed, or read from the SMS) is confirmed. Resend and call unlock when the
 * countdown ends. A confirmed number is stored as the student's verified mobile.
 */
class MobileVerificationPresenterImpl(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val request: VerificationRequest,
    private val smsHelper: SmsHelper,
    private val view: MobileVerificationView
) : MobileVerificationPresenter {

    /**
     * SupervisorJob keeps one failed request from cancelling the others, and the Main dispatcher
     * lets coroutines call the view directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Starts from the request and is replaced when submitVerification is called with an empty OTP;
     * the confirm call always uses this value.
     */
    private var phoneNumber = request.phoneNumber
    /**
     * When false, incoming SMS messages are ignored.
     */
    private var otpMode = false
    private var numberMode = false
    /**
     * Records whether the last OTP request was by call; it drives the service name and message
     * resource.
     */
    private var onCall = false
    /**
     * Set only after a successful confirmation.
     */
    private var verified = false

    override fun setOtpMode(otpMode: Boolean) {
        this.otpMode = otpMode
    }

    override fun setNumberMode(numberMode: Boolean) {
        this.numberMode = numberMode
    }

    /**
     * Shows the number input prefilled with the current number.
     */
    override fun requestNumber() {
        view.showNumberInput(phoneNumber, ResourceR.string.verify_mobile_title, ResourceR.string.verify_mobile_subtitle)
    }

    /**
     * Sends the OTP by SMS.
     */
    override fun sendOtp() = requestOtp(false)

    override fun start() {
        view.setupListeners()
        view.hideFreePassBanner()
    }

    /**
     * Cancels only the children, so the scope still accepts new requests afterwards.
     */
    override fun stop() {
        scope.coroutineContext.cancelChildren()
    }

    override fun show() {
        view.setProgressVisible(false)
    }

    /**
     * Requires exactly 10 digits: "98765 4321" has 10 characters but fails the digit check. A
     * valid number is only passed to the view; no OTP is sent here.
     */
    override fun submitNumber(number: String) {
        if (number.length != PHONE_LENGTH || !number.all { it.isDigit() }) {
            view.setNumberError(ResourceR.string.verify_mobile_title_edit, ResourceR.string.verify_mobile_incorrect_phone)
        } else {
            view.onNumberSubmitted(number)
        }
    }

    /** An empty [otp] sends an OTP to [number]; otherwise the OTP is confirmed for the number. */
    override fun submitVerification(otp: String, number: String) {
        // Switches to OTP mode before requesting, so an SMS that arrives for this request can be
        // read automatically.
        if (otp.isEmpty()) {
            phoneNumber = number
            setNumberMode(false)
            setOtpMode(true)
            requestOtp(false)
            return
        }
        // Confirms against the stored phoneNumber, not the number argument.
        view.setProgressVisible(true)
        scope.launch {
            try {
                val result = request.confirmOtp(otp, phoneNumber)
                if (result.success) {
                    verified = true
                    // Stores the number, then the server time from the reply as the verified
                    // timestamp.
                    AppPrefs.saveMobile(phoneNumber)
                    AppPrefs.saveMobileVerified(result.curTime)
                    // Stops the countdown before the view closes.
                    view.cancelTimer()
                    view.showToast(ResourceR.string.verify_mobile_otp_success)
                    view.onClose()
                } else {
                    // The server's message is shown for a rejected code.
                    view.showOtpError(result.message)
                }
            } catch (e: Exception) {
                // A failure without a message shows an empty string.
                view.showOtpError(e.message ?: "")
            }
        }
    }

    override fun prefillNumber(number: String, otpEntry: Boolean) {
        // On the OTP step submit waits for the code; on the number step a full number enables it.
        view.setSubmitEnabled(!otpEntry && number.length == PHONE_LENGTH)
    }

    /**
     * Passes the flags to the view unchanged.
     */
    override fun setControls(resendClickable: Boolean, callClickable: Boolean, isProgressBarVisible: Boolean, isPinClear: Boolean, otpSubtitle: Boolean) =
        view.setControlsState(resendClickable, callClickable, isProgressBarVisible, isPinClear, otpSubtitle)

    /**
     * Resend and call are unlocked or locked together; progress is hidden, the pin cleared and the
     * subtitle shown.
     */
    override fun setResendAllowed(allowed: Boolean) = setControls(allowed, allowed, false, true, true)

    override fun setViewState(isProgressVisible: Boolean, isSubmitEnabled: Boolean, isOtpFlowVisible: Boolean) {
        view.setProgressVisible(isProgressVisible)
        view.setSubmitEnabled(isSubmitEnabled)
        // Only the OTP part of the screen is toggled, using GONE so it takes no space when hidden.
        view.setViewVisibility(R.id.edit_otp_flow, if (isOtpFlowVisible) View.VISIBLE else View.GONE)
    }

    override fun resendOtp() = requestOtp(false)

    override fun requestCallOtp() = requestOtp(true)

    /**
     * Stops the countdown and returns to the number input.
     */
    override fun restartFlow() {
        view.cancelTimer()
        requestNumber()
    }

    /**
     * Cancels in-flight requests and the timer and leaves both modes; phoneNumber, verified and
     * onCall are kept.
     */
    override fun reset() {
        stop()
        view.cancelTimer()
        otpMode = false
        numberMode = false
    }

    /**
     * True only after a successful confirmation.
     */
    override fun shouldLaunchVerification(): Boolean = verified

    /**
     * Reflects the most recent requestOtp call.
     */
    override fun getOtpServiceName(): String = if (onCall) "call" else "SMS"

    override fun getOtpMessageRes(): Int =
        if (onCall) ResourceR.string.verify_mobile_otp_call else ResourceR.string.verify_mobile_otp_sms_resend

    override fun getPhoneNumber(): String = phoneNumber

    /**
     * Whole seconds, rounded down: 29500 ms shows "29".
     */
    override fun onCountdownTick(millisUntilFinished: Long) = view.showResendTimer((millisUntilFinished / 1000).toString())

    /**
     * The timer is always cancelled; the failure message only appears while the screen is showing.
     */
    override fun onCountdownFinished(isShowing: Boolean) {
        view.cancelTimer()
        if (isShowing) view.showMessageWithPhone(ResourceR.string.verify_mobile_otp_status_fail)
    }

    /**
     * Reads a 6-digit code from the SMS and confirms it; the number argument is empty because the
     * stored phoneNumber is used. No code found means nothing happens.
     */
    override fun onSmsReceived(message: String) {
        if (otpMode) smsHelper.extractOtp(message, OTP_LENGTH)?.let { submitVerification(it, "") }
    }

    override fun createTextWatcher(length: Int): TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // Submit is enabled only at the exact length: with 6, five digits disable it and six
            // enable it.
            view.setSubmitEnabled(s?.length == length)
        }
    }

    /**
     * onCall is recorded first so getOtpServiceName matches the request in flight, and any running
     * countdown is cancelled.
     */
    private fun requestOtp(onCall: Boolean) {
        this.onCall = onCall
        view.cancelTimer()
        view.setProgressVisible(true)
        scope.launch {
            try {
                val result = request.requestOtp(phoneNumber, onCall)
                view.setProgressVisible(false)
                // On success the OTP entry appears and the resend countdown starts.
                if (result.success) {
                    view.showOtpEntry(phoneNumber)
                    view.showMessageWithPhone(ResourceR.string.verify_mobile_otp_status_waiting_auto)
                    view.startCountdown(RESEND_SECONDS)
                } else {
                    // A reply without success is shown as too many tries, and resend and call are
                    // unlocked again.
                    view.showToast(ResourceR.string.verify_mobile_otp_max_tries)
                    setControls(true, true, false, true, true)
                }
            } catch (e: Exception) {
                // A thrown error hides progress, reports the fetch failure and unlocks both
                // options.
                view.setProgressVisible(false)
                view.showFetchError()
                setControls(true, true, false, true, true)
            }
        }
    }

    /**
     * PHONE_LENGTH is the required digit count of a number, OTP_LENGTH the code length read from
     * an SMS, and RESEND_SECONDS the countdown before resend unlocks.
     */
    private companion object {
        const val PHONE_LENGTH = 10
        const val OTP_LENGTH = 6
        const val RESEND_SECONDS = 30L
    }
}
