/*
 * Binds layout_empty_attempted_tests to IconTextBinding5's title, icon and call-to-action fields.
 * With no variables, its only state is a dirty flag that construction sets and the first rebind
 * clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout layout_empty_attempted_tests: the empty state's icon, title and call-to-action
 * text, as the IconTextBinding5 that AttemptedTestsBinding includes it as.
 */
public class InfoCtaBinding extends IconTextBinding5 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Field initializers run after the super constructor returns, so this -1 is in place before
     * invalidateAll replaces it with 1 in the constructor body.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.dornerio.tbapp.R.id.empty_title_tv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.empty_icon_iv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.empty_cta_tv, 3);
    }

    public InfoCtaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private InfoCtaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's type in the layout: slot 1 is the title TextView, slot 2
        // the icon ImageView and slot 3 the call-to-action TextView. A mismatch throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it, so a call from another thread sees a consistent value.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
