/*
 * Lists the first signup screen's views as public final fields, set once by a subclass constructor
 * from the mapped layout, so callers read the number inputs, the error views and the buttons
 * directly.
 */
package app.login.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the first signup screen (layout fragment_signup_first): mobile number entry and the social block.
 */
public abstract class AbstractMobileLoginBinding extends ViewDataBinding {

    public final EditText countryCodeEt;
    public final TextView emailMobileErrorTv;
    public final ImageView errorIv;
    /**
     * The plain View type lets the layout choose any container for the form.
     */
    public final View formLayout;
    /**
     * Holds a SocialLoginBinding object rather than a view, so the social block's own views are
     * reached through it.
     */
    public final SocialLoginBinding includeSocialLanding;
    public final TextView loginLinkTv;
    public final EditText mobileNumberEt;
    public final TextView privacyPolicyTv;
    public final Button signupButton;

    protected AbstractMobileLoginBinding(Object bindingComponent, View root, int localFieldCount,
            EditText countryCodeEt,
            TextView emailMobileErrorTv,
            ImageView errorIv,
            View formLayout,
            SocialLoginBinding includeSocialLanding,
            TextView loginLinkTv,
            EditText mobileNumberEt,
            TextView privacyPolicyTv,
            Button signupButton) {
        // The fields are assigned only after the superclass constructor returns.
        super(bindingComponent, root, localFieldCount);
        this.countryCodeEt = countryCodeEt;
        this.emailMobileErrorTv = emailMobileErrorTv;
        this.errorIv = errorIv;
        this.formLayout = formLayout;
        this.includeSocialLanding = includeSocialLanding;
        this.loginLinkTv = loginLinkTv;
        this.mobileNumberEt = mobileNumberEt;
        this.privacyPolicyTv = privacyPolicyTv;
        this.signupButton = signupButton;
    }
}
