/*
 * Maps an inflated tree with a ConstraintLayout root into an ImageTextBaseBinding. The table
 * assigns the image ID to slot 1 and the title ID to slot 2 of a three-slot array, and the private
 * constructor hands those two views to the base. The class is concrete, so callers create it
 * directly. The bind cycle only clears dirtyFlags.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class SectionBinding extends ImageTextBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    /**
     * Holds the root view from slot 0; ImageTextBaseBinding receives only the image and the text.
     */
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sectionIv, 1);
        sparseIntArray.put(R.id.titleTv, 2);
    }

    public SectionBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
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

    private SectionBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The order ImageView then TextView follows the base constructor. Slot 1 must hold an
        // ImageView and slot 2 a TextView, or the casts fail.
        super(dataBindingComponent, view, 0, (ImageView) views[1], (TextView) views[2]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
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
