/*
 * Carries final, typed references to the widgets of the first login screen: the email field, its
 * error text, the next button, a progress bar, the sign-up and terms texts, and the binding of an
 * included social login block, which is a binding object rather than a View.
 */
package app.login.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the first login screen (layout fragment_login_first): email entry, next button and the social login block.
 */
public abstract class FragmentLoginFirstBinding extends ViewDataBinding {

    public final EditText emailAddressEt;
    public final TextView emailErrorTv;
    public final Button nextBtn;
    public final ProgressBar progressBar;
    public final TextView signupLinkTv;
    public final SocialLoginBinding socialLogin;
    public final TextView termsTv;

    /**
     * Values arrive in field order and are stored unchanged. localFieldCount goes to
     * ViewDataBinding as the count of observed fields.
     */
    protected FragmentLoginFirstBinding(Object bindingComponent, View root, int localFieldCount,
            EditText emailAddressEt,
            TextView emailErrorTv,
            Button nextBtn,
            ProgressBar progressBar,
            TextView signupLinkTv,
            SocialLoginBinding socialLogin,
            TextView termsTv) {
        super(bindingComponent, root, localFieldCount);
        this.emailAddressEt = emailAddressEt;
        this.emailErrorTv = emailErrorTv;
        this.nextBtn = nextBtn;
        this.progressBar = progressBar;
        this.signupLinkTv = signupLinkTv;
        this.socialLogin = socialLogin;
        this.termsTv = termsTv;
    }
}
