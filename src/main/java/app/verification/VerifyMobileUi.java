/*
 * Screen operations the presenter calls. The int arguments are Android resource ids, except the
 * second argument of setViewVisibility, which is a View visibility constant, and the timeout
 * passed to startCountdown.
 */
package app.verification;

public interface VerifyMobileUi {
    void showCallOption();

    void showMessage(int messageResId);

    void setSubmitEnabled(boolean isWhetherNumber);

    void hideLoader();

    void showSmsOption();

    /**
     * The presenter passes the edit, call, resend, submit and support flags in this order.
     */
    void setButtonsVisibility(boolean visible, boolean visible1, boolean visible2, boolean visible3, boolean visible4);

    void setTimerText(String formatStringForSeconds);

    void setHeaderWithNumber(String mobileNumber, int title, int subTitle);

    void setInputEnabled(boolean visible);

    void showErrorMessage(int otpSuccess);

    void setOtpText(String string);

    void setViewVisibility(int call_progress, int visible);

    void clearOtpInput();

    void showNumberError(String mobileNumber);

    void showOtpScreen();

    void setHeader(int firstTitleResId, int subTitle);

    void startCountdown(long resendTimeout);
}
