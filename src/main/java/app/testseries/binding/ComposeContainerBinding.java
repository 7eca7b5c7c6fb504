/*
 * Holds a layout that wraps a single ComposeView inside a ConstraintLayout, and tracks a pending
 * rebind. The public constructor maps two slots. The private constructor gives slot 1 to the
 * superclass and keeps slot 0 as the root. invalidateAll and executeBindings set and clear one
 * long flag under the instance lock.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class ComposeContainerBinding extends ComposeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public ComposeContainerBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root ConstraintLayout, found by tag. Slot 1 is compose_view, mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The flag is set before requestRebind, so a check made in between already reports pending
        // work.
        requestRebind();
    }

    private ComposeContainerBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ComposeView) objects[1]);
        this.root = (ConstraintLayout)objects[0];
        // Clears the tag that marked the root for mapping, once it is held in the field.
        this.root.setTag(null);

        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.compose_view, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted. Returning false tells the caller the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the constructor passes 0 as the local field
        // count.
        return false;
    }
}
