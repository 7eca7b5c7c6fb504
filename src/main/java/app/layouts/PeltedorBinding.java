/*
 * Binds the PeltedorView layout and feeds two mapBindings slots into PeltedorBaseBinding: slot 0
 * becomes the root ConstraintLayout and slot 1 the PeltedorView. The parent stores the root, so
 * this class keeps no root field of its own. There are no variables or observed fields, so binding
 * state is one dirty bit that invalidateAll sets and executeBindings clears.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.fentavio.peltedor.PeltedorView;
import com.dornerio.tbapp.ui.R;

public class PeltedorBinding extends PeltedorBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public PeltedorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PeltedorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (PeltedorView) bindings[1]);

        this.mDirtyFlags = -1L;
        // rootLayout here is the inherited field set by the super call, so clearing its tag must
        // come after that call.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone marks the full rebind that requestRebind then schedules.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.peltedor_view, 1);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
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
