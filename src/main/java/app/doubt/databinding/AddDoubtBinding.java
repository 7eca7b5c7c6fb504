/*
 * Binds a layout whose ConstraintLayout root holds one EditText. The constructor finds both views,
 * passes the EditText to the superclass, clears the root's tag and calls invalidateAll to schedule
 * a first pass. The layout has no variables and no observed fields, so a rebind only resets
 * dirtyFlags. hasPendingBindings reports whether that reset is still due.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class AddDoubtBinding extends DoubtSearchInputBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps the EditText's view id to slot 1 of the bindings array; slot 0 is always the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.add_doubt_et, 1);
    }
    // views
    private final ConstraintLayout rootLayout;

    public AddDoubtBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the array that mapBindings fills: root at index 0, EditText at index
        // 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    private AddDoubtBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout used so mapBindings could find the root, leaving the tag free
        // for other use.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs last, after every view field is set, so the scheduled pass never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
