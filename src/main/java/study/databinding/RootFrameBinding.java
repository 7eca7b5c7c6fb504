/*
 * Binds a layout whose ConstraintLayout root wraps one FrameLayout. mapBindings fills two slots:
 * the root at 0 and the frame at 1. The frame goes to the base class and the root stays private.
 * With no variables or observed fields, the dirty flag is its only state: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package study.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerio.study_module.R;

public class RootFrameBinding extends RootFrameBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new android.util.SparseIntArray();
        // The one id-mapped view, which is why the slot count passed below is 2 and not 1.
        viewsWithIds.put(R.id.rootFl, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RootFrameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private RootFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 1 goes up to the base class; slot 0 is handled after super returns, because
        // Java needs super to come first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        // The root is cast to ConstraintLayout, so a layout whose root has another type would fail
        // here with a ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x1 under the lock, then calls requestRebind after the lock is released;
                // the rebind it schedules runs executeBindings, which takes the same lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
