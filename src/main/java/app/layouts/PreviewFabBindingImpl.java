/*
 * Builds a PreviewFabBinding from a three-slot view array. Slot 0 is the ConstraintLayout root,
 * and the static table sends the image ID to slot 1 and the button ID to slot 2. The private
 * constructor passes these into the base, whose rootLayout field is then used to clear the tag.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornerio.tbapp.customviews.TouchImageView;
import com.dornerio.tbapp.ui.R;

public class PreviewFabBindingImpl extends PreviewFabBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.previewIV, 1);
        sparseIntArray.put(R.id.fabClose, 2);
    }

    public PreviewFabBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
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
            // The value 1 is nonzero, so hasPendingBindings returns true until executeBindings
            // runs.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private PreviewFabBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Argument order is button (slot 2), image (slot 1), root (slot 0), which matches the base
        // constructor rather than the slots.
        super(dataBindingComponent, view, 0, (FloatingActionButton) views[2], (TouchImageView) views[1], (ConstraintLayout) views[0]);
        this.dirtyFlags = -1L;
        // The tag is cleared after mapBindings has consumed it; setRootTag then ties this binding
        // to the passed view.
        this.rootLayout.setTag(null);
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
