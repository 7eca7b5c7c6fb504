/*
 * Exposes the name and email inputs, their two error labels and the start button as final fields
 * that a subclass constructor assigns once. Screen code validates input and shows errors through
 * these references.
 */
package app.login.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the signup personal details screen (layout fragment_signup_personal_details).
 */
public abstract class AbstractNameEmailBinding extends ViewDataBinding {

    public final EditText emailIt;
    public final TextView emailMobileErrorTv;
    public final Button letStartedBt;
    public final TextView nameErrorTv;
    public final EditText nameEt;

    protected AbstractNameEmailBinding(Object bindingComponent, View root, int localFieldCount,
            EditText emailIt,
            TextView emailMobileErrorTv,
            Button letStartedBt,
            TextView nameErrorTv,
            EditText nameEt) {
        // Each field is assigned only after ViewDataBinding's constructor returns, and none can
        // change afterwards.
        super(bindingComponent, root, localFieldCount);
        this.emailIt = emailIt;
        this.emailMobileErrorTv = emailMobileErrorTv;
        this.letStartedBt = letStartedBt;
        this.nameErrorTv = nameErrorTv;
        this.nameEt = nameEt;
    }
}
