/*
 * Builds the binding for layout fragment_signup_first. mapBindings fills ten slots from the root,
 * the id map and one include, and the private constructor casts them into the base class fields.
 * The included social login block, held as includeSocialLanding, is the only child. Invalidation,
 * the pending check and each binding pass go through the local dirtyFlags and then that child.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.login.R;

/**
 * Binding of layout fragment_signup_first: the root in slot 0, then the views and included layouts in the order of
 * their names; no variables.
 */
public class MobileLoginBinding extends AbstractMobileLoginBinding {

    private static final IncludedLayouts includes = new IncludedLayouts(10);
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot 5 sits between form_layout (4) and login_link_tv (6), following the name order. Its
        // binding is cast to SocialLoginBinding, the same type FragmentLoginFirstBinding2 uses for
        // its social block.
        includes.setIncludes(0, new String[]{"include_social_landing"}, new int[]{5}, new int[]{R.layout.include_social_landing});
        viewsWithIds.put(R.id.country_code_et, 1);
        viewsWithIds.put(R.id.email_mobile_error_tv, 2);
        viewsWithIds.put(R.id.error_iv, 3);
        // form_layout is passed as a plain View, so any container type works there.
        viewsWithIds.put(R.id.form_layout, 4);
        viewsWithIds.put(R.id.login_link_tv, 6);
        viewsWithIds.put(R.id.mobile_number_et, 7);
        viewsWithIds.put(R.id.privacy_policy_tv, 8);
        viewsWithIds.put(R.id.signup_button, 9);
    }

    private long dirtyFlags = -1;

    public MobileLoginBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 10 equals IncludedLayouts(10): the root plus eight views and one include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private MobileLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                , (View) bindings[4]
                , (SocialLoginBinding) bindings[5]
                , (TextView) bindings[6]
                , (EditText) bindings[7]
                , (TextView) bindings[8]
                , (Button) bindings[9]);
        // Attaching the child here makes its later rebind requests go through this binding.
        setContainedBinding(this.includeSocialLanding);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        includeSocialLanding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeSocialLanding.hasPendingBindings()) {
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
        // Runs the child's pending bindings inside this pass, after the local flag has been
        // cleared under the lock.
        executeBindingsOn(includeSocialLanding);
    }
}
