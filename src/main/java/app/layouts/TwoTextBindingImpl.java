/*
 * Maps an inflated tree with a ConstraintLayout root into a TwoTextBinding using a three-slot
 * array. The table places the title ID in slot 1 and the description ID in slot 2. As with the
 * other bindings here, no variables exist and the bind cycle only clears dirtyFlags.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class TwoTextBindingImpl extends TwoTextBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title, 1);
        sparseIntArray.put(R.id.descriptionTv, 2);
    }

    public TwoTextBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private TwoTextBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // firstText receives slot 2 (the descriptionTv ID) and secondText receives slot 1 (the
        // title ID), so the field order is the reverse of the slot order.
        super(dataBindingComponent, view, 0, (TextView) views[2], (TextView) views[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        // Clearing waits until mapping is done; setRootTag then links the binding to the view.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
