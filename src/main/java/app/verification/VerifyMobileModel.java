/*
 * Holds the state of one mobile verification and hands network work to SignonRequests and
 * ProfileService. The constructor reads the resend timeout and the attempt limit from remote
 * config. sendOtp and resendOtp record which channel was used. saveVerifiedNumber writes the
 * number to AppPrefs and sets the verified flag that the presenter reads. requestNumberUpdate
 * reports completion only by posting an EventBus event.
 */
package app.verification;

import android.content.Context;

import com.dornerio.tbapp.analytics.AppRemoteConfig;
import com.dornerio.tbapp.base.utils.NumberFormatUtils;
import com.dornerio.tbapp.models.events.EventSuccess;
import com.dornerio.tbapp.models.misc.LoadingInterface;
import com.dornerio.tbapp.network.NetworkUtils2;

import app.api2.ProfileService;
import app.api2.SignonRequests;
import de.greenrobot.event.EventBus;
import app.prefs.AppPrefs;

public class VerifyMobileModel {

    Context context;
    SignonRequests signonRequests;
    ProfileService profileService;
    String newNumber;
    String smsType = "SMS";
    String callType = "Call";
    /**
     * The current channel, either smsType or callType; it starts as SMS and changes on every send
     * or resend.
     */
    String sendType;
    String mobileNumber;
    String sourceScreen;
    boolean verified;
    long resendTimeout, maxAttempts;

    public VerifyMobileModel(String mobile, Context context, String source) {
        mobileNumber = mobile;
        sendType = smsType;
        this.context = context;
        signonRequests = new SignonRequests(context);
        profileService = new ProfileService();
        AppRemoteConfig appRemoteConfig = AppRemoteConfig.getInstance();
        resendTimeout = appRemoteConfig.remoteConfig.getLong(AppRemoteConfig.mobileOtpTimer);
        maxAttempts = appRemoteConfig.remoteConfig.getLong(AppRemoteConfig.mobileOtpTries);
        // A zero from remote config falls back to 6 attempts, and a zero timeout falls back to 31.
        if (maxAttempts == 0) {
            maxAttempts = 6;
        }
        if (resendTimeout == 0) {
            resendTimeout = 31;
        }
        sourceScreen = source;
    }

    long getResendTimeout() {
        return resendTimeout;
    }

    long getMaxAttempts() {
        return maxAttempts;
    }

    String getMobileNumber() {
        return mobileNumber;
    }

    String getLoggedInMobileNumber() {
        // Returns the stored mobile, formatted, only when it is marked verified; otherwise it
        // returns empty, which callers treat as no logged-in number.
        return AppPrefs.hasMobileVerified() ? NumberFormatUtils.service.formatMobileNumber(AppPrefs.getMobile()) : "";
    }

    void sendOtp(String mobileNumber, boolean useCall, LoadingInterface
            loadingInterface) {
        // Stored first so that later resends, saveVerifiedNumber and updateNumber all use this
        // number.
        this.mobileNumber = mobileNumber;
        sendType = useCall ? callType : smsType;
        signonRequests.requestMobileOtp(mobileNumber, useCall, sourceScreen, loadingInterface);
    }

    void resendOtp(boolean resendCallOtpRequest, LoadingInterface loadingInterface) {
        sendType = resendCallOtpRequest ? callType : smsType;
        // Reuses the number from the last sendOtp or from the constructor.
        signonRequests.requestMobileOtp(mobileNumber, resendCallOtpRequest, sourceScreen, loadingInterface);
    }

    void requestNumberUpdate() {
        profileService.fetchStudentDetails("VerifyNumberDataManager", context,
                new LoadingInterface() {
                    @Override
                    public void startLoading(String message) {

                    }

                    @Override
                    public void endLoading() {
                        // Completion is reported only through this event; the other callbacks do
                        // nothing.
                        EventBus.getDefault().post(new EventSuccess(EventSuccess.TYPE.UPDATE_MOBILE_NUMBER));
                    }

                    @Override
                    public void setMessage(String message) {

                    }

                    @Override
                    public void show() {

                    }
                }, AppPrefs.getTokenSecondsRemaining(), null);
    }

    String getSendType() {
        return sendType;
    }

    boolean isNetworkAvailable() {
        return NetworkUtils2.isNetworkAvailable(context);
    }

    boolean isVerified() {
        return verified;
    }

    void saveVerifiedNumber() {
        // The number is stored with "91" prepended, so 9000000000 becomes 919000000000, and both
        // the verified and the current mobile prefs get the same value.
        AppPrefs.saveMobileVerified("91" + mobileNumber);
        AppPrefs.saveMobile("91" + mobileNumber);
        verified = true;
    }

    void updateNumber(String newNumber, String otp) {
        this.newNumber = newNumber;
        // The stored mobileNumber is sent alongside the new one, and progress goes to
        // LoadingInterface.DUMMY so nothing is shown.
        signonRequests.confirmMobile(newNumber, otp, mobileNumber, sourceScreen, LoadingInterface.DUMMY);
    }
}
