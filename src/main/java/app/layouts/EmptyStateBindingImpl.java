/*
 * Fills an EmptyStateBinding from an inflated tree through a three-slot array. Slot 0 is the root,
 * and the static table puts the message text in slot 1 and the button in slot 2. With no layout
 * variables, each bind pass just clears dirtyFlags.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.ui.R;

public class EmptyStateBindingImpl extends EmptyStateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.empty_state_text, 1);
        sparseIntArray.put(R.id.retry, 2);
    }

    public EmptyStateBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // The count must be at least the highest slot in the table plus one, here 2 + 1 = 3.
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

    private EmptyStateBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] views) {
        super(dataBindingComponent, view, 0, (LinearLayout) views[0], (TextView) views[1], (MaterialButton) views[2]);
        this.dirtyFlags = -1L;
        // The root is reached through the base field set on the line above, so the tag is cleared
        // on the same LinearLayout that slot 0 held.
        this.emptyStateRoot.setTag(null);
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
