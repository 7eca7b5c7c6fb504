/*
 * Drives the mobile OTP screen: it turns view callbacks into model requests, pushes results to
 * VerifyMobileUi and reports to VerifyTracker. Network replies arrive as EventBus events handled
 * by the onEventMainThread methods, which run only between subscribeUpdates and stop. Shared flags
 * steer the flow. countingDown blocks resend handling while a countdown runs, and together with
 * numberEdited it keeps show() from resetting the screen. editMode picks which tracker result is
 * sent, and resendCount caps OTP requests at the model's maximum until show() or
 * changeMobileNumber resets it.
 */
package app.verification;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.dornerio.tbapp.analytics.AppRemoteConfig;
import com.dornerio.tbapp.models.common.MobilenumberSet;
import com.dornerio.tbapp.models.events.EventGsonStudent;
import com.dornerio.tbapp.models.events.EventSuccess;
import com.dornerio.tbapp.models.misc.LoadingInterface;
import com.dornerio.tbapp.resource_module.R;

import de.greenrobot.event.EventBus;
import app.prefs.AppPrefs;
import watchers.OtpTextWatcher;

public class VerifyMobilePresenter implements VerifyMobileView {
    VerifyMobileModel model;
    VerifyMobileUi ui;
    VerifyTracker tracker;
    /**
     * Counts requests made through requestSmsOtp and requestCallOtp; it is compared for equality
     * with the model's maximum, so reaching that value blocks further requests.
     */
    int resendCount;
    boolean countingDown;
    boolean numberEdited;
    /**
     * Set when the first successful resend starts the countdown; later resends only show a message
     * until setOtpState or show clears it.
     */
    boolean autoSmsRequested;
    boolean editMode = false;
    Context context;

    public VerifyMobilePresenter(Context context, VerifyMobileModel model, VerifyTracker tracker, VerifyMobileUi ui) {
        this.context = context;
        this.model = model;
        this.tracker = tracker;
        this.ui = ui;
    }

    private void updateOptionsForLogin() {
        // The call option appears only for an unverified user when remote config enables the free
        // pass promotion; otherwise the SMS option is shown.
        if (!AppPrefs.hasMobileVerified() && AppRemoteConfig.getInstance().shouldShowFreePassPromotionOnMobileVerification()) {
            ui.showCallOption();
        } else {
            ui.showSmsOption();
        }
    }

    private void handleResend(boolean resent) {
        // Ignored while a countdown runs.
        if (countingDown) return;
        if (resent && !autoSmsRequested) {
            autoSmsRequested = true;
            ui.startCountdown(model.getResendTimeout());
        } else {
            // getSendTypeLabel(true) is "SMS", so an SMS send shows the SMS resend message and a
            // call send shows the call message; this branch is also taken when resent is false.
            int resId = getSendType().equals(getSendTypeLabel(true)) ? R.string.verify_mobile_otp_sms_resend : R.string.verify_mobile_otp_call;
            ui.showMessage(resId);
        }
    }

    private void dismissLoading() {
        ui.hideLoader();
    }

    private void startSmsRetriever3() {
        SmsRetriever.getClient(context).startSmsRetriever();
    }

    @Override
    public void updateNumber(String newNumber, String oldNumber) {
        if (model.isNetworkAvailable()) {
            // The second argument reaches the model's otp parameter, and input is re-enabled once
            // the request is issued.
            model.updateNumber(newNumber, oldNumber);
            ui.setInputEnabled(true);
        } else
            ui.showErrorMessage(R.string.network_not_found);
    }

    @Override
    public void trackOtpDisplayed() {
        // In edit mode the result goes through trackCallResult with the verified flag; otherwise
        // it goes through trackSmsResult with numberEdited.
        if (editMode) {
            tracker.trackCallResult(isVerified());
        } else {
            // analytics
            tracker.trackSmsResult(numberEdited);
        }
        // refresh state
        setOtpState(true, false, false);
    }

    @Override
    public void updateTitles() {

        // Leaves edit mode and hides all five buttons before choosing the header.
        editMode = false;
        setButtonsVisibility(false, false, false, false, false);

        // Only a number of exactly 10 characters is shown in the header; when a verified number is
        // stored, the edit title and the new subtitle are picked instead of the plain pair.
        if (!TextUtils.isEmpty(model.getMobileNumber()) && model.getMobileNumber().length() == 10) {
            boolean hasLoggedInNumber = !TextUtils.isEmpty(model.getLoggedInMobileNumber());
            ui.setHeaderWithNumber(model.getMobileNumber(), !hasLoggedInNumber ? R.string.verify_mobile_title : R.string.verify_mobile_title_edit, !hasLoggedInNumber ? R.string.verify_mobile_subtitle : R.string.verify_mobile_subtitle_new);
        } else {
            boolean hasLoggedInNumber = !TextUtils.isEmpty(model.getLoggedInMobileNumber());
            ui.setHeader(!hasLoggedInNumber ? R.string.verify_mobile_title : R.string.verify_mobile_title_edit, !hasLoggedInNumber ? R.string.verify_mobile_subtitle : R.string.verify_mobile_subtitle_new);
        }
    }

    @Override
    public OtpTextWatcher createOtpWatcher(final int otpLength) {
        return new OtpTextWatcher(otpLength) {
            @Override
            public void onTextChanged(String number) {
                // A length of 6 validates an OTP and a length of 10 validates a mobile number; any
                // other length leaves the submit button unchanged.
                if (otpLength == 6) {
                    validateOtp(number, true);
                } else if (otpLength == 10) {
                    validateOtp(number, false);
                }
            }

            @Override
            public void afterTextChanged(String number) {
                if (otpLength == 6) {
                    validateOtp(number, true);
                } else if (otpLength == 10) {
                    validateOtp(number, false);
                }
            }
        };
    }

    @Override
    public String getMobileNumber() {
        return model.getMobileNumber();
    }

    @Override
    public void requestCallOtp() {
        if (model.isNetworkAvailable()) {
            // The limit is checked before the request, so with a maximum of 6 the seventh request
            // shows the max-tries error; resendCount grows only after a request has been issued.
            if (resendCount == model.getMaxAttempts()) {
                ui.showErrorMessage(R.string.verify_mobile_otp_max_tries);
                return;
            }
            // Hides every button except support, the fifth flag.
            setButtonsVisibility(false, false, false, false, true);
            model.resendOtp(true, new LoadingInterface() {
                @Override
                public void startLoading(String message) {
                    // Swaps the call button for its progress spinner while loading; endLoading
                    // swaps them back.
                    ui.setViewVisibility(com.dornerio.testapp.mobileverification.R.id.call_progress, View.VISIBLE);
                    ui.setViewVisibility(com.dornerio.testapp.mobileverification.R.id.edit_otp_call, View.GONE);
                }

                @Override
                public void endLoading() {
                    ui.setViewVisibility(com.dornerio.testapp.mobileverification.R.id.call_progress, View.GONE);
                    ui.setViewVisibility(com.dornerio.testapp.mobileverification.R.id.edit_otp_call, View.VISIBLE);
                }

                @Override
                public void setMessage(String message) {

                }

                @Override
                public void show() {

                }
            });
            resendCount++;
        } else
            ui.showErrorMessage(R.string.network_not_found);
    }

    @Override
    public void setSmsTracking(boolean tracking) {
        // true reports the SMS modal as shown; false reports a call result with the verified flag.
        if (tracking)
            tracker.trackSmsShown();
        else
            tracker.trackCallResult(isVerified());
    }

    @Override
    public void setCallTracking(boolean tracking) {
        // true reports the call modal as shown; false reports an SMS result with numberEdited.
        if (tracking)
            tracker.trackCallShown();
        else
            tracker.trackSmsResult(numberEdited);
    }

    @Override
    public boolean isVerified() {
        return model.isVerified();
    }

    @Override
    public void enterEditMode() {
        // Marking the number as edited stops show() from resetting; both the OTP input and its
        // text are cleared.
        numberEdited = true;
        ui.clearOtpInput();
        editMode = true;
        ui.setOtpText("");
    }

    public void onNumberVerified(String defaultNumber) {
        // Disables input, saves the number with its prefix, then shows the OTP screen and asks the
        // dashboard to reload through EventBus.
        ui.setInputEnabled(false);
        model.saveVerifiedNumber();
        ui.showOtpScreen();
        EventBus.getDefault().post(new EventSuccess(EventSuccess.TYPE.RELOAD_DASH_FRAGMENT));
    }

    @Override
    public int getWaitingStatusResId() {
        return R.string.verify_mobile_otp_status_waiting_auto;
    }

    /**
     * EventBus delivers this on the main thread once subscribeUpdates has registered the
     * presenter; a student reply is treated as verification success.
     */
    public void onEventMainThread(EventGsonStudent student) {
        onNumberVerified("");
        tracker.trackStudent(student);
        ui.showErrorMessage(R.string.verify_mobile_otp_success);
    }

    public void onEditNumberDone() {
        editMode = true;
        numberEdited = true;
        ui.setOtpText("");
        // Reports an SMS result with numberEdited now true, then the SMS modal as shown; the
        // tracker's flags let each fire once until its partner runs.
        setCallTracking(false);
        setSmsTracking(true);
    }

    @Override
    public void showCountdown(long millis) {
        countingDown = true;
        // Truncates to whole seconds: 125,000 ms gives 125 s, which is 2 minutes and 5 seconds and
        // shows as 02:05, while anything under 1,000 ms shows 00:00.
        int secs = (int) (millis / 1000);
        int mins = secs / 60;
        secs = secs % 60;
        // Minutes of 10 or more get no leading zero.
        String minutes = (mins < 10 ? "0" + mins + ":" : "" + mins + ":");
        String seconds = (secs < 10 ? "0" + secs : "" + secs);
        ui.setTimerText(minutes + seconds);
    }

    public String getSendTypeLabel(boolean sms) {
        // Reads the model's fixed labels, "SMS" or "Call", which getSendType is compared against.
        return sms ? model.smsType : model.callType;
    }

    @Override
    public void requestSmsOtp() {
        if (model.isNetworkAvailable()) {
            if (resendCount == model.getMaxAttempts()) {
                ui.showErrorMessage(R.string.verify_mobile_otp_max_tries);
                return;
            }

            setButtonsVisibility(false, false, false, false, true);
            // SMS retrieval is started before a new OTP is requested by SMS; the call path does
            // not start it.
            startSmsRetriever3();
            model.resendOtp(false, new LoadingInterface() {
                @Override
                public void startLoading(String message) {
                    // Swaps the resend button for its progress spinner while loading; endLoading
                    // swaps them back.
                    ui.setViewVisibility(com.dornerio.testapp.mobileverification.R.id.resend_progress, View.VISIBLE);
                    ui.setViewVisibility(com.dornerio.testapp.mobileverification.R.id.edit_otp_resend, View.GONE);
                }

                @Override
                public void endLoading() {
                    ui.setViewVisibility(com.dornerio.testapp.mobileverification.R.id.resend_progress, View.GONE);
                    ui.setViewVisibility(com.dornerio.testapp.mobileverification.R.id.edit_otp_resend, View.VISIBLE);
                }

                @Override
                public void setMessage(String message) {

                }

                @Override
                public void show() {

                }
            });
            resendCount++;
        } else
            ui.showErrorMessage(R.string.network_not_found);
    }

    @Override
    public String getSendType() {
        return model.getSendType();
    }

    @Override
    public void onOtpFailed(boolean shouldShowDialog) {
        // Clears both flags that make show() skip its reset, so the next show() restarts the
        // screen.
        countingDown = false;
        numberEdited = false;
        if (shouldShowDialog)
            ui.showMessage(R.string.verify_mobile_otp_status_fail);
        else
            ui.showOtpScreen();
    }

    @Override
    public void subscribeUpdates() {
        // Must be balanced by stop(), which unregisters; until then the onEventMainThread handlers
        // receive nothing.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResendResult(boolean otpSent) {
        // A false result still reaches handleResend and, unless a countdown is running, shows the
        // channel's message.
        handleResend(otpSent);
    }

    @Override
    public void setButtonsVisibility(boolean showEditButton, boolean showCallButton, boolean showResendButton, boolean showSubmitButton, boolean showSupportButton) {
        ui.setButtonsVisibility(showEditButton, showCallButton, showResendButton, showSubmitButton, showSupportButton);
    }

    @Override
    public void validateOtp(String number, boolean selfValidate) {
        if (TextUtils.isEmpty(number)) {
            ui.setSubmitEnabled(false);
        } else {
            // With selfValidate true, any 6 characters are accepted; with false, the input needs
            // 10 characters that differ from the stored verified number, so re-entering that
            // number keeps submit disabled.
            boolean whetherNumber = selfValidate ? number.length() == 6 : number.length() == 10 && !number.equals(model.getLoggedInMobileNumber());
            ui.setSubmitEnabled(whetherNumber);
        }
    }

    @Override
    public void setOtpState(boolean visible, boolean running, boolean visible2) {
        // The first flag only hides the loader; the other two overwrite countingDown and
        // autoSmsRequested.
        if (visible) {
            dismissLoading();
        }
        countingDown = running;
        autoSmsRequested = visible2;
    }

    public void onEventMainThread(EventSuccess eventSuccess) {
        switch (eventSuccess.type) {
            // SIGNUPVERIFY fetches student details; UPDATE_MOBILE_NUMBER, the event the model
            // posts when that fetch completes, and every other unlisted type match no case here.
            case SIGNUPVERIFY:
                model.requestNumberUpdate();
                break;
            case GET_OTP_FAIL:
                ui.showNumberError(model.getMobileNumber());
                break;
            case WRONG_OTP_ENTERED:
                ui.showNumberError(model.getMobileNumber());
                break;
            case EDITNUMBERDONE:
                onEditNumberDone();
                break;
        }
    }

    @Override
    public void show() {
        // Resets the loader, the auto-SMS flag, the headers and the request count only when no
        // countdown is running and the number has not been edited.
        if (!countingDown && !numberEdited) {
            ui.hideLoader();
            autoSmsRequested = false;
            updateTitles();
            resendCount = 0;
        }
    }

    @Override
    public void stop() {
        EventBus.getDefault().unregister(this);
        ui.hideLoader();
    }

    @Override
    public void refreshView() {
        // Repeats the header choice of updateTitles but leaves editMode and button visibility as
        // they are.
        ui.clearOtpInput();
        updateOptionsForLogin();

        if (!TextUtils.isEmpty(model.getMobileNumber()) && model.getMobileNumber().length() == 10) {
            boolean hasLoggedInNumber = !TextUtils.isEmpty(model.getLoggedInMobileNumber());
            ui.setHeaderWithNumber(model.getMobileNumber(), !hasLoggedInNumber ? R.string.verify_mobile_title : R.string.verify_mobile_title_edit, !hasLoggedInNumber ? R.string.verify_mobile_subtitle : R.string.verify_mobile_subtitle_new);
        } else {
            boolean hasLoggedInNumber = !TextUtils.isEmpty(model.getLoggedInMobileNumber());
            ui.setHeader(!hasLoggedInNumber ? R.string.verify_mobile_title : R.string.verify_mobile_title_edit, !hasLoggedInNumber ? R.string.verify_mobile_subtitle : R.string.verify_mobile_subtitle_new);
        }

    }

    @Override
    public void changeMobileNumber(String number) {

        // Blank input is ignored before the network is checked.
        if (TextUtils.isEmpty(number))
            return;

        if (model.isNetworkAvailable()) {
            // A number equal to the stored verified one is refused with an already-verified
            // message.
            if (!TextUtils.isEmpty(number) && number.equals(model.getLoggedInMobileNumber())) {
                ui.showErrorMessage(R.string.verify_mobile_already_verified);
                return;
            }
            // A new number gets a fresh request count and an SMS OTP, and the model keeps the
            // number for later resends.
            resendCount = 0;
            startSmsRetriever3();
            model.sendOtp(number, false, LoadingInterface.DUMMY);
            ui.setInputEnabled(true);
            // Saved with the "91" prefix before it is verified, then announced with
            // MobilenumberSet.
            AppPrefs.saveMobile("91" + number);
            EventBus.getDefault().post(new MobilenumberSet(true));
        } else
            ui.showErrorMessage(R.string.network_not_found);
    }
}
