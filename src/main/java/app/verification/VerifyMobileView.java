/*
 * Presenter contract that the screen calls for OTP requests, validation, countdown display,
 * tracking and lifecycle. VerifyMobilePresenter implements it, registering for EventBus updates in
 * subscribeUpdates and releasing them in stop.
 */
package app.verification;

import com.dornerio.tbapp.base.BasePresenter;

import watchers.OtpTextWatcher;

public interface VerifyMobileView extends BasePresenter {
    void updateNumber(String newNumber, String oldNumber);

    void trackOtpDisplayed();

    void updateTitles();

    OtpTextWatcher createOtpWatcher(int otpLength);

    String getMobileNumber();

    void requestCallOtp();

    void setSmsTracking(boolean tracking);

    void setCallTracking(boolean tracking);

    boolean isVerified();

    void enterEditMode();

    int getWaitingStatusResId();

    void showCountdown(long millis);

    void requestSmsOtp();

    String getSendType();

    void onOtpFailed(boolean shouldShowDialog);

    void onResendResult(boolean otpSent);

    void setButtonsVisibility(boolean showEditButton, boolean showCallButton, boolean showResendButton, boolean showSubmitButton, boolean showSupportButton);

    /**
     * In the implementation, a true second argument checks a 6-character OTP and false checks a
     * 10-character number.
     */
    void validateOtp(String otp, boolean whetherNumber);

    /**
     * The implementation applies the arguments in order: hide the loader, set whether the
     * countdown is running, set whether auto-SMS was requested.
     */
    void setOtpState(boolean hideDialog, boolean counting, boolean autoDetect);

    void show();

    void refreshView();

    void changeMobileNumber(String number);
}
