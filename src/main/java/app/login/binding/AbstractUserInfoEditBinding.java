package app.login.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Who is signing in (layout include_user_info): welcome line, email or number, and the edit link.
 */
public abstract class AbstractUserInfoEditBinding extends ViewDataBinding {

    public final TextView tvEdit;
    public final TextView tvUserInfo;
    public final TextView tvWelcome;

    protected AbstractUserInfoEditBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvEdit,
            TextView tvUserInfo,
            TextView tvWelcome) {
        super(bindingComponent, root, localFieldCount);
        this.tvEdit = tvEdit;
        this.tvUserInfo = tvUserInfo;
        this.tvWelcome = tvWelcome;
    }
}
