package com.dornerio.testapp.mobileverification

/**
 * What the mobile verification presenter drives on its screen: number entry, OTP entry, the
 * resend countdown and the controls' states.
 */
interface MobileVerificationView {
    fun setControlsState(resendClickable: Boolean, callClickable: Boolean, isProgressBarVisible: Boolean, isPinClear: Boolean, otpSubtitle: Boolean)
    fun setNumberError(title: Int, subtitle: Int)
    fun showResendTimer(timerString: String)
    fun showNumberInput(phoneNumber: String, otpOr: Int, mobile_verification_description: Int)
    fun onNumberSubmitted(num: String)
    fun showOtpEntry(phoneNumber: String)
    fun showOtpError(message: String)
    fun cancelTimer()
    fun showToast(message_res: Int)
    fun setProgressVisible(visible: Boolean)
    fun startCountdown(time: Long)
    fun hideFreePassBanner()
    fun setupListeners()
    fun showFreePassBanner()
    fun showMessageWithPhone(messageResource: Int)
    fun showFetchError()
    fun setSubmitEnabled(clickable: Boolean)
    fun setViewVisibility(id: Int, visibility: Int)
    fun onClose()
}
