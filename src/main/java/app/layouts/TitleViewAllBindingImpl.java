/*
 * Builds a TitleViewAllBinding from a four-slot array. Slot 0 is the ConstraintLayout root, and
 * the table sends the line, title and view-all text IDs to slots 1, 2 and 3. The private
 * constructor reorders these into the base's argument order and then runs the usual tag and
 * dirty-flag setup.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class TitleViewAllBindingImpl extends TitleViewAllBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.vertical_line, 1);
        sparseIntArray.put(R.id.title_tv, 2);
        sparseIntArray.put(R.id.view_all_tv, 3);
    }

    public TitleViewAllBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Four slots: the root plus three table entries.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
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

    private TitleViewAllBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // The base order is title (slot 2), vertical line (slot 1), view-all text (slot 3).
        // Changing the slot numbers above means changing these indices too.
        super(dataBindingComponent, view, 0, (TextView) views[2], (View) views[1], (AppCompatTextView) views[3]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // This sets dirtyFlags to 1 and requests a rebind, so a pending binding exists right after
        // construction.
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
