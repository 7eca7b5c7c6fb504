/*
 * Holds final references to the password login screen's widgets, set once from constructor
 * arguments in field order. includeUserInfo is the binding of an included layout rather than a
 * View. FragmentLoginPasswordBinding is the subclass in this package that supplies them.
 */
package app.login.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the password login screen (layout fragment_login_password).
 */
public abstract class LoginPasswordBinding extends ViewDataBinding {

    public final TextView forgotPasswordTv;
    public final AbstractUserInfoEditBinding includeUserInfo;
    public final Button loginBtn;
    public final TextView loginPasswordErrorTv;
    public final EditText passwordEt;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected LoginPasswordBinding(Object bindingComponent, View root, int localFieldCount,
            TextView forgotPasswordTv,
            AbstractUserInfoEditBinding includeUserInfo,
            Button loginBtn,
            TextView loginPasswordErrorTv,
            EditText passwordEt) {
        super(bindingComponent, root, localFieldCount);
        this.forgotPasswordTv = forgotPasswordTv;
        this.includeUserInfo = includeUserInfo;
        this.loginBtn = loginBtn;
        this.loginPasswordErrorTv = loginPasswordErrorTv;
        this.passwordEt = passwordEt;
    }
}
