/*
 * Builds the password login screen's binding. mapBindings fills six slots from the root, the id
 * map and one include, and the private constructor casts them into LoginPasswordBinding's fields.
 * The only child is the included user info binding. invalidateAll, hasPendingBindings and
 * executeBindings each handle the local dirtyFlags and then that one child.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.login.R;

/**
 * Binding of layout fragment_login_password: the root in slot 0, then the views and included layouts in the order of
 * their names; no variables.
 */
public class FragmentLoginPasswordBinding extends LoginPasswordBinding {

    private static final IncludedLayouts includes = new IncludedLayouts(6);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 2 is reserved for include_user_info and holds an AbstractUserInfoEditBinding. The
        // views take slots 1 and 3 to 5 in name order.
        includes.setIncludes(0, new String[]{"include_user_info"}, new int[]{2}, new int[]{R.layout.include_user_info});
        viewsWithIds.put(R.id.forgot_password_tv, 1);
        viewsWithIds.put(R.id.login_btn, 3);
        viewsWithIds.put(R.id.login_password_error_tv, 4);
        viewsWithIds.put(R.id.password_et, 5);
    }

    private long dirtyFlags = -1;

    public FragmentLoginPasswordBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // The 6 passed here must match IncludedLayouts(6): the root in slot 0 plus five entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private FragmentLoginPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (AbstractUserInfoEditBinding) bindings[2]
                , (Button) bindings[3]
                , (TextView) bindings[4]
                , (EditText) bindings[5]);
        setContainedBinding(this.includeUserInfo);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Marking the child dirty first lets the single scheduled pass also rebind it through
        // executeBindingsOn.
        includeUserInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A set local flag answers true without asking the child.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeUserInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        executeBindingsOn(includeUserInfo);
    }
}
