/*
 * Binds a two-slot layout: mapBindings puts the ConstraintLayout root in slot 0 and the view with
 * id avail_time_tv in slot 1, which is handed to TextBindingBase. The layout has no variables and
 * no observable fields, so mDirtyFlags is the only state. invalidateAll sets it and schedules a
 * pass, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class AvailTimeBinding2 extends TextBindingBase {

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private  final ConstraintLayout rootLayout;


    public AvailTimeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 must be one more than the highest slot index used, which here is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AvailTimeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.avail_time_tv, 1);
    }
    
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The flag is cleared under the lock so this write cannot interleave with
                // invalidateAll running on another thread.
                mDirtyFlags = 0L;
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
                mDirtyFlags = 0x1L;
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
