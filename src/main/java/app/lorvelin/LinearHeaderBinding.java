/*
 * Binds a constraint layout that holds a linear layout. Both views come from mapBindings in slots
 * 0 and 1 without any id table, and both are kept in private fields because the base class exposes
 * no views. There are no variables, so executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LinearHeaderBinding extends EmptyBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = null;

    /**
     * Slot 0, the root; private because EmptyBaseBinding has no view fields.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Slot 1, taken from the mapped array rather than from an id lookup.
     */
    private final LinearLayout linearLayout;

    /**
     * Non-zero until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public LinearHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: the root and the inner linear layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private LinearHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] boundViews) {
        super(bindingComponent, view, 0);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        this.linearLayout = (LinearLayout) boundViews[1];
        // Clears the tag on the inner layout too, not just on the root.
        this.linearLayout.setTag(null);
        setRootTag(view);
        // Schedules the first rebind; there is nothing to bind but the flag.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
