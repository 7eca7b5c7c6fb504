/*
 * Holds the views of a list row made of a card, a name text and an outline frame, and tracks a
 * pending rebind with one dirty flag. The public constructor maps the inflated tree into four
 * slots. The private constructor routes slots 1 to 3 into the popup-style superclass and keeps
 * slot 0 as the row's ConstraintLayout. With no variables to apply, executeBindings just resets
 * the flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class BranchItemBinding extends PopupBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long mDirtyFlags = -1L;

    public BranchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only the local flag is checked: sIncludes is null, so there are no included layouts
            // to ask.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private BranchItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // branch_cv (slot 2) becomes the superclass card, branch_name_tv (slot 3) becomes title,
        // and outline_border_fl (slot 1) becomes outlineBorder. If a view is not the cast type, a
        // ClassCastException is thrown here.
        super(bindingComponent, root, 0, (CardView) objects[2], (TextView) objects[3], (FrameLayout) objects[1]);
        this.root = (ConstraintLayout)objects[0];
        this.root.setTag(null);

        // Here root is the constructor's View parameter, which shadows the root field. setRootTag
        // links this binding to that view.
        this.setRootTag(root);
        // Leaves the flag nonzero and schedules a rebind, so the first pass runs executeBindings.
        this.invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outline_border_fl, 1);
        sViewsWithIds.put(R.id.branch_cv, 2);
        sViewsWithIds.put(R.id.branch_name_tv, 3);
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
