/*
 * Binds a title row with a view-more text under a ConstraintLayout root, with no data variables.
 * mapBindings fills three slots: the root at 0, titleTv at 1 and view_more_tv at 2. Both texts go
 * to the base class while the root stays in a private field. A rebind only clears the dirty flag
 * set by invalidateAll and leaves the view content untouched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_study_module.R;

public class TitleMoreBinding extends TitleMoreBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.titleTv, 1);
        viewIdIndex.put(R.id.view_more_tv, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout
            rootLayout;

    public TitleMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the two ids; both views must be TextViews or the casts below throw.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdIndex));
    }
    private TitleMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // false means no observed field change ever triggers a rebind; with a field count of 0,
        // none are registered.
        return false;
    }
}
