/*
 * Connects layout include_signup_user_info to code. mapBindings fills a four-slot array with the
 * root, the back button, the mobile number text and the welcome text, and the private constructor
 * keeps the last three as public fields for the signup screen to fill and wire. With no variables,
 * rebinding only moves the dirty flag between 1 and 0.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.login.R;

/**
 * Who is signing up (layout include_signup_user_info): welcome line, mobile number and back button.
 * Binding of layout include_signup_user_info: the root in slot 0, then the views and included layouts in the order of
 * their names; no variables.
 */
public class UserInfoBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 follow the id names alphabetically, and each slot number must stay in step
        // with the cast that reads it in the private constructor.
        viewsWithIds.put(R.id.back_button, 1);
        viewsWithIds.put(R.id.mobile_number_tv, 2);
        viewsWithIds.put(R.id.welcome_tv, 3);
    }

    public final ImageView backButton;
    public final TextView mobileNumberTv;
    public final TextView welcomeTv;

    private long dirtyFlags = -1;

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageView) bindings[1];
        this.mobileNumberTv = (TextView) bindings[2];
        this.welcomeTv = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the field count is 0), so no change is ever handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
