/*
 * Wires a layout made of a root constraint layout and one icon into the fields of its parent
 * binding, with no variables to bind. The constructor collects the views, clears the root tag,
 * registers itself on the root and marks itself dirty; executeBindings then only clears that dirty
 * state.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class CourseFlagBinding extends ImageCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.courseFlagIcon, 1);
    }

    /**
     * All bits are set at start, so the binding counts as pending even before invalidateAll stores
     * 1.
     */
    private long dirtyFlags = -1L;

    public CourseFlagBinding(final DataBindingComponent bindingComponent, final View view) {
        // Two slots: index 0 holds the root, index 1 the icon from the id map.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }
    private CourseFlagBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No values are bound, so this only resets the flag that hasPendingBindings
                // checks.
                this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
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
