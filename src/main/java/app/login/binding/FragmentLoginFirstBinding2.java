/*
 * Builds the first login screen's binding from an inflated root. mapBindings fills an eight-slot
 * array using the include table and the id map, and the private constructor casts each slot into
 * the base class fields. The screen has no variables or observed fields, so the only rebinding
 * work is pushing pending bindings down to the included social login binding. dirtyFlags marks
 * whether this binding itself still needs a pass.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.login.R;

/**
 * Binding of layout fragment_login_first: the root in slot 0, then the views and included layouts in the order of
 * their names; no variables.
 */
public class FragmentLoginFirstBinding2 extends FragmentLoginFirstBinding {

    /**
     * The count of 8 must equal the size handed to mapBindings. Slot 6 holds the
     * include_social_landing binding, declared under the root in slot 0.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(8);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"include_social_landing"}, new int[]{6}, new int[]{R.layout.include_social_landing});
        // Slots follow the sorted names, with slot 6 left to the include. Inserting a view shifts
        // the later slots, and the casts in the private constructor must move with them.
        viewsWithIds.put(R.id.email_address_et, 1);
        viewsWithIds.put(R.id.email_error_tv, 2);
        viewsWithIds.put(R.id.next_btn, 3);
        viewsWithIds.put(R.id.progress_bar, 4);
        viewsWithIds.put(R.id.signup_link_tv, 5);
        viewsWithIds.put(R.id.terms_tv, 7);
    }

    private long dirtyFlags = -1;

    public FragmentLoginFirstBinding2(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private FragmentLoginFirstBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (TextView) bindings[2]
                , (Button) bindings[3]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[5]
                , (SocialLoginBinding) bindings[6]
                , (TextView) bindings[7]);
        // Registers socialLogin as a child, so its later rebind requests go through this binding.
        setContainedBinding(this.socialLogin);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        socialLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (socialLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        executeBindingsOn(socialLogin);
    }
}
