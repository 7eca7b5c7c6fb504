/*
 * Binds a layout with a ConstraintLayout root and one RecyclerView to RecyclerListBinding.
 * mapBindings fills two slots: the list by its id and the root at slot 0 by its tag. The private
 * constructor passes the list up, keeps the root in a private field, clears its tag and attaches
 * the binding to the root. No data is bound, so invalidateAll and executeBindings only set and
 * clear one dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class TopEducatorsBindingImpl extends RecyclerListBinding  {

    public TopEducatorsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 1 is tbselect_top_educators_rv from sViewsWithIds, and slot 0 is the
        // root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private TopEducatorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // The root stays private to this class, and being final it is set exactly once, here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits start set; invalidateAll in the constructor leaves only 0x1.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbselect_top_educators_rv, 1);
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
