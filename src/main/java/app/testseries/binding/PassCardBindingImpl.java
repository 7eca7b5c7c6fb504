/*
 * Binds the pass card layout, which declares no variables and observes nothing. The static id
 * table gives each of nine views a slot from 1 to 9, with the root at 0. mapBindings fills a
 * ten-slot array, and the private constructor casts the slots into PassCardBinding's fields. The
 * only state is a dirty flag: invalidateAll sets it and schedules a rebind, and executeBindings
 * just clears it because there is nothing to copy into the views.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_test_series_module.R;

public class PassCardBindingImpl extends PassCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pass_cl, 1);
        sViewsWithIds.put(R.id.pass_iv, 2);
        sViewsWithIds.put(R.id.discount_tv, 3);
        sViewsWithIds.put(R.id.pass_subtitle_tv, 4);
        sViewsWithIds.put(R.id.know_more_tv, 5);
        sViewsWithIds.put(R.id.expire_cl, 6);
        sViewsWithIds.put(R.id.clock_iv, 7);
        sViewsWithIds.put(R.id.expire_tv, 8);
        sViewsWithIds.put(R.id.claim_pass_cl, 9);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so the binding reports pending work even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public PassCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private PassCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match PassCardBinding's alphabetical parameter order. claim_pass_cl
        // is mapped to slot 9, so bindings[9] comes first, while pass_cl at slot 1 is passed
        // seventh.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[9]
                , (ImageView) bindings[7]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
