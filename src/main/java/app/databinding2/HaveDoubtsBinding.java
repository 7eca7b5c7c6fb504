/*
 * Binds a layout of a ConstraintLayout root with two text views and an image, passing all four
 * views to the IncomingCallBinding parent, which also holds the root. No variables are declared,
 * so the binding only keeps a dirty flag. invalidateAll sets that flag and executeBindings clears
 * it, and no view is updated during a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class HaveDoubtsBinding extends IncomingCallBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.have_doubts_tv, 1);
        sViewsWithIds.put(R.id.incoming_call_iv, 2);
        sViewsWithIds.put(R.id.incoming_call_tv, 3);
    }

    public HaveDoubtsBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root in slot 0 and the three views listed in sViewsWithIds in slots 1 to
        // 3, cast in that order in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes,
                sViewsWithIds));
    }

    private HaveDoubtsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0],
                (TextView) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        // rootLayout is the parent's field, so this works only after the super call above has
        // stored slot 0 in it.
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
