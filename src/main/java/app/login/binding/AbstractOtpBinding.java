/*
 * Collects the OTP screen's views and three nested binding objects as public final fields,
 * assigned once by a subclass constructor from the mapped layout. Callers work with the widgets
 * directly and with the included blocks through those nested bindings.
 */
package app.login.binding;

import android.view.View;
import com.dornerio.tbapp.customviews.PinEditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the signup OTP screen (layout fragment_signup_otp).
 */
public abstract class AbstractOtpBinding extends ViewDataBinding {

    /**
     * Plain View fields such as this one and otpBottomBar let the layout pick any view type there.
     */
    public final View ctaSeparator;
    /**
     * A CloseDialogBinding, so the banner's close image is reached as
     * includeOtpNotDetected.closeBtn.
     */
    public final CloseDialogBinding includeOtpNotDetected;
    /**
     * Like the other two include fields, this is a binding object rather than a view, and its
     * views are reached through it.
     */
    public final MessageDialogBinding includeOtpSentMessage;
    public final UserInfoBinding includeSignupUserInfo;
    public final View otpBottomBar;
    public final ImageView otpDetectedIv;
    public final TextView otpErrorTv;
    public final PinEditText otpEt;
    public final TextView otpHeaderTv;
    public final TextView otpStatusTv;
    public final TextView requestCallOtpTv;
    public final TextView requestOtpTv;
    public final ImageView waitingOtpIv;

    protected AbstractOtpBinding(Object bindingComponent, View root, int localFieldCount,
            View ctaSeparator,
            CloseDialogBinding includeOtpNotDetected,
            MessageDialogBinding includeOtpSentMessage,
            UserInfoBinding includeSignupUserInfo,
            View otpBottomBar,
            ImageView otpDetectedIv,
            TextView otpErrorTv,
            PinEditText otpEt,
            TextView otpHeaderTv,
            TextView otpStatusTv,
            TextView requestCallOtpTv,
            TextView requestOtpTv,
            ImageView waitingOtpIv) {
        // Fields are assigned after the superclass call; being final, they can't be swapped later.
        super(bindingComponent, root, localFieldCount);
        this.ctaSeparator = ctaSeparator;
        this.includeOtpNotDetected = includeOtpNotDetected;
        this.includeOtpSentMessage = includeOtpSentMessage;
        this.includeSignupUserInfo = includeSignupUserInfo;
        this.otpBottomBar = otpBottomBar;
        this.otpDetectedIv = otpDetectedIv;
        this.otpErrorTv = otpErrorTv;
        this.otpEt = otpEt;
        this.otpHeaderTv = otpHeaderTv;
        this.otpStatusTv = otpStatusTv;
        this.requestCallOtpTv = requestCallOtpTv;
        this.requestOtpTv = requestOtpTv;
        this.waitingOtpIv = waitingOtpIv;
    }
}
