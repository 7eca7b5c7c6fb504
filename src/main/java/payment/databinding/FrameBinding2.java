/*
 * Binds a layout with a single FrameLayout root, passed to the base class as its only view. The
 * overrides only track a dirty flag, since there are no includes, ids or variables.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FrameBinding2 extends FrameHostBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FrameBinding2(@NonNull androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // Both tables are null, so mapBindings finds just the root and returns a one-element
        // array.
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }
    private FrameBinding2(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Resets the tag on the FrameLayout from slot 0; setRootTag then tags the root with this
        // binding.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1L marks a pending full rebind; executeBindings clears it and does nothing else.
                mDirtyFlags = 1L;
        }
        requestRebind();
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
