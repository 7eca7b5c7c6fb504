/*
 * Wraps the ComposeView of its layout. mapBindings sorts the inflated views into a two-slot array,
 * with the root at slot 0 and the view with id composeView at slot 1, and the private constructor
 * casts slot 1 into the public field. The layout declares no variables, so setVariable rejects
 * every id and a rebind pass only clears mDirtyFlags.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

/**
 * Binding of layout smart_dynamic_coupon_parent_layout: the views with ids, no variables.
 */
public class ComposeBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 matches the cast of bindings[1] in the constructor and lies inside the array size
        // 2 passed to mapBindings.
        sViewsWithIds.put(R.id.composeView, 1);
    }
    public final androidx.compose.ui.platform.ComposeView composeView;
    private long mDirtyFlags = -1L;

    public ComposeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ComposeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.composeView = (androidx.compose.ui.platform.ComposeView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 marks the one pending pass; requestRebind schedules executeBindings, which
            // sets the flags back to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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
