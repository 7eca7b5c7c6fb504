/*
 * Declares final fields for every widget of the OTP login screen and fills them once from
 * constructor arguments given in field order. Three of the fields, includeUserInfo, otpSentBanner
 * and smsTimeoutBanner, are bindings of included layouts rather than Views, so callers reach their
 * inner views through those objects. focusIndicator and otpDetectedView are typed only as View.
 */
package app.login.binding;

import android.view.View;
import android.widget.Button;
import com.dornerio.tbapp.customviews.PinEditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the OTP login screen (layout fragment_login_otp).
 */
public abstract class LoginOtpBinding extends ViewDataBinding {

    public final TextView callOtpHint;
    public final View focusIndicator;
    /**
     * Shares its type with LoginPasswordBinding.includeUserInfo, so code handling the user info
     * block can serve both screens.
     */
    public final AbstractUserInfoEditBinding includeUserInfo;
    public final Button loginBtn;
    public final View otpDetectedView;
    public final TextView otpErrorTv;
    public final PinEditText otpEt;
    public final ImageView otpLoader;
    public final MessageDialogBinding otpSentBanner;
    public final TextView otpStatusTv;
    public final TextView requestCallOtpTv;
    public final TextView requestOtpTv;
    public final TextView resendOtpTv;
    public final CloseDialogBinding smsTimeoutBanner;

    /**
     * Stores each argument unchecked. localFieldCount goes straight to ViewDataBinding, and
     * FragmentLoginOtpBinding passes 0 because nothing is observed.
     */
    protected LoginOtpBinding(Object bindingComponent, View root, int localFieldCount,
            TextView callOtpHint,
            View focusIndicator,
            AbstractUserInfoEditBinding includeUserInfo,
            Button loginBtn,
            View otpDetectedView,
            TextView otpErrorTv,
            PinEditText otpEt,
            ImageView otpLoader,
            MessageDialogBinding otpSentBanner,
            TextView otpStatusTv,
            TextView requestCallOtpTv,
            TextView requestOtpTv,
            TextView resendOtpTv,
            CloseDialogBinding smsTimeoutBanner) {
        super(bindingComponent, root, localFieldCount);
        this.callOtpHint = callOtpHint;
        this.focusIndicator = focusIndicator;
        this.includeUserInfo = includeUserInfo;
        this.loginBtn = loginBtn;
        this.otpDetectedView = otpDetectedView;
        this.otpErrorTv = otpErrorTv;
        this.otpEt = otpEt;
        this.otpLoader = otpLoader;
        this.otpSentBanner = otpSentBanner;
        this.otpStatusTv = otpStatusTv;
        this.requestCallOtpTv = requestCallOtpTv;
        this.requestOtpTv = requestOtpTv;
        this.resendOtpTv = resendOtpTv;
        this.smsTimeoutBanner = smsTimeoutBanner;
    }
}
