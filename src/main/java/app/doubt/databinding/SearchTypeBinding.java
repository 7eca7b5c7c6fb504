/*
 * Binds a layout with a ConstraintLayout root and one TextView. The constructor finds both views
 * by id, gives the TextView to SearchTypeBaseBinding, clears the root's tag, registers the binding
 * on the root and schedules a first pass. The layout has no variables or observed fields, so a
 * pass only clears the dirty flag, which hasPendingBindings checks.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class SearchTypeBinding extends SearchTypeBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // The TextView's id maps to slot 1. The root is always slot 0.
        viewsWithIds.put(R.id.search_type_tv, 1);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the array size: the root plus one TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private SearchTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Called last, after every field is set, so the pass it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag under the lock, then requests the rebind outside it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to any view, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
