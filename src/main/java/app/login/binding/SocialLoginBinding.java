/*
 * Connects layout include_social_landing to code. mapBindings fills a five-slot array with the
 * root and four views, and the private constructor copies slots 1 to 4 into the public fields that
 * a screen uses to wire the Google and truecaller buttons. There are no variables, so the rebind
 * cycle only sets the dirty flag in invalidateAll and clears it in executeBindings.
 */
package app.login.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.login.R;

/**
 * Social sign-in block (Google and truecaller buttons) included by the login and signup screens.
 * Binding of layout include_social_landing: the root in slot 0, then the views and included layouts in the order of
 * their names; no variables.
 */
public class SocialLoginBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 follow the alphabetical order of the ids, and slot 0 is the root, hence the
        // array size of 5 below.
        viewsWithIds.put(R.id.divider_layout, 1);
        viewsWithIds.put(R.id.gplus_login, 2);
        viewsWithIds.put(R.id.root_layout, 3);
        viewsWithIds.put(R.id.tc_login, 4);
    }

    public final View dividerLayout;
    public final Button gplusLogin;
    public final View rootLayout;
    public final Button tcLogin;

    /**
     * Starts at -1 (all bits set), and invalidateAll in the constructor resets it to 1; only
     * executeBindings brings it to 0.
     */
    private long dirtyFlags = -1;

    public SocialLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private SocialLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dividerLayout = (View) bindings[1];
        this.gplusLogin = (Button) bindings[2];
        this.rootLayout = (View) bindings[3];
        this.tcLogin = (Button) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
        // There are no variables, so every id is refused with false.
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
    }
}
