/*
 * Binds a layout of a ConstraintLayout root holding a RecyclerView and a LinearLayout, passing
 * both to the RecyclerListBinding2 parent and keeping the root here. With no variables, the dirty
 * flag only records a requested rebind. The constructor and invalidateAll set it and call
 * requestRebind, and executeBindings clears it while leaving every view unchanged.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.select.R;

public class PagerBinding extends RecyclerListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.circle_indicator_ll, 2);
    }

    public PagerBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root in slot 0, the list in slot 1 and the LinearLayout in slot 2, as
        // set by sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes,
                sViewsWithIds));
    }

    private PagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent expects the LinearLayout before the RecyclerView, which is why slot 2 comes
        // ahead of slot 1.
        super(bindingComponent, view, 0, (LinearLayout) bindings[2],
                (RecyclerView) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
