/*
 * Declares the contract for the mobile-verification screen: entering a number, requesting an OTP
 * by SMS or call, confirming it, countdown callbacks, incoming SMS, and the view-state setters the
 * screen drives.
 */
package com.dornerio.testapp.mobileverification

import android.text.TextWatcher

/** The steps of verifying the student's mobile number by an OTP sent by SMS or call. */
interface MobileVerificationPresenter {
    fun setOtpMode(otpMode: Boolean)
    fun setNumberMode(numberMode: Boolean)
    fun requestNumber()
    fun sendOtp()
    fun start()
    fun stop()
    fun show()
    fun submitNumber(number: String)
    /**
     * The otp argument chooses between requesting an OTP and confirming one.
     */
    fun submitVerification(otp: String, number: String)
    fun prefillNumber(number: String, otpEntry: Boolean)
    fun setControls(resendClickable: Boolean, callClickable: Boolean, isProgressBarVisible: Boolean, isPinClear: Boolean, otpSubtitle: Boolean)
    fun setResendAllowed(allowed: Boolean)
    fun setViewState(isProgressVisible: Boolean, isSubmitEnabled: Boolean, isOtpFlowVisible: Boolean)
    fun resendOtp()
    fun requestCallOtp()
    fun restartFlow()
    fun reset()
    fun shouldLaunchVerification(): Boolean
    fun getOtpServiceName(): String
    fun getOtpMessageRes(): Int
    fun getPhoneNumber(): String
    fun onCountdownTick(millisUntilFinished: Long)
    /**
     * isShowing tells whether the screen is visible to show the failure message.
     */
    fun onCountdownFinished(isShowing: Boolean)
    fun onSmsReceived(message: String)
    /**
     * The watcher enables submit only when the text is exactly length characters long.
     */
    fun createTextWatcher(length: Int): TextWatcher
}
